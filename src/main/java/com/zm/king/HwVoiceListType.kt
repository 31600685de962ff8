/*
 * Captures the generic List<HwVoiceEntity> type for Gson deserialization.
 */
package com.zm.king

import com.google.gson.reflect.TypeToken
import com.zm.king.bean.HwVoiceEntity

class HwVoiceListType : TypeToken<List<HwVoiceEntity>>()
