/*
 * No fields or methods; only its class tells it apart from other events.
 */
package com.evrelin.common.temp.event;

public class RefreshIntegralEvent {
}
