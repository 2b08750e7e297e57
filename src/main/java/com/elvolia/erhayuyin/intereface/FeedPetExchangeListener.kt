/*
 * Callback that passes the exchange mall dialog back to its host.
 */
package com.elvolia.erhayuyin.intereface

import com.elvolia.erhayuyin.ui.dialog.ExchangeMallDialog

interface FeedPetExchangeListener {
    fun feedExchangeMallListener(mBaseExchangeMallDialog: ExchangeMallDialog)
}
