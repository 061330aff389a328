package com.quasanex.app.huov7.model

/** Base of the reply beans. */
open class BaseModel
