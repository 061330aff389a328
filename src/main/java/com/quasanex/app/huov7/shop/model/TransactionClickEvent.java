/*
 * Carries no data; receivers act on the event's type alone.
 */
package com.quasanex.app.huov7.shop.model;

public class TransactionClickEvent {
}
