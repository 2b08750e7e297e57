package com.elvolia.erhayuyin.data.response

/**
 * Both ids default to 0, while emojiUrl has no default and must be passed, possibly as null.
 */
data class EmojiLibraryResponse(
    var userEmojiId: Int = 0,
    var userId: Int = 0,
    var emojiUrl: String?
)
