/*
 * Holds one status code, which is 0 when none is given.
 */
package com.quasanex.app.huov7.model

data class SiginResultNewBean(var status:Int=0)
