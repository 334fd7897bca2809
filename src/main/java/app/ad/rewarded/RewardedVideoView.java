/*
 * Combines the list callback and ad listener contracts for the rewarded video page.
 */
package app.ad.rewarded;

import app.ad.listener.AdListener;
import app.list.BaseListCallback;

public interface RewardedVideoView extends BaseListCallback, AdListener {
}
