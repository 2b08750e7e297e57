/*
 * Gives Gson the UserInfoBean type as a reusable token.
 */
package com.elvolia.erhayuyin.ui.activity

import com.google.gson.reflect.TypeToken
import com.elvolia.erhayuyin.data.response.UserInfoBean

class UserInfoTypeToken : TypeToken<UserInfoBean>()
