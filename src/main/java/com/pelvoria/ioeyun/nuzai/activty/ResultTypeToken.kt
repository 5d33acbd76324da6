/*
 * Gson type token that lets a result string be parsed into ToTextModel.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.google.gson.reflect.TypeToken
import com.pelvoria.ioeyun.nuzai.entity.ToTextModel

class ResultTypeToken : TypeToken<ToTextModel>()
