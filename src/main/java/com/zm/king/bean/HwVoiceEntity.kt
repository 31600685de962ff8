package com.zm.king.bean

/**
 * One entry of assets/voicedata.json.
 */
data class HwVoiceEntity(val typelist: List<TypeListEntity>)

/**
 * A type: [image] names a mipmap for the top types and a drawable for the bottom ones.
 */
data class TypeListEntity(val id: Int, val name: String, val image: String)
