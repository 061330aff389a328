/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

class GetTotalPtbEvent
