/*
 * Carries no fields, so only its type tells receivers what happened.
 */
package com.dalbera.android.bean.event;

public class CloseRewardedVideoAdEvent {
}
