/*
 * Event class with no fields, so its instances carry no data beyond their class.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

class UpdateRecurrenceScoreEvent
