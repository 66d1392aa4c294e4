package com.veltemex.service.models;

/**
 * One entry of an order's "delivery_status" list; the app reads none of its members.
 */
public class DeliveryStatus {
}
