/*
 * Event class with no fields, so instances carry nothing but their class to receivers.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

class UpdateRecurrenceTaskEvent
