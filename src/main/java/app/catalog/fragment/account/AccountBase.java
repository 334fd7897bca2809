/*
 * Empty subclass of VideoFragmentState that adds no state or behavior of its own.
 */
package app.catalog.fragment.account;

import app.video.fragment2.VideoFragmentState;

public class AccountBase extends VideoFragmentState {
}
