/*
 * An abstract activity type that adds no members to WoloxActivity.
 */
package com.drabenex.pictionary.activity;

public abstract class WoloxFragmentActivity extends WoloxActivity {
}
