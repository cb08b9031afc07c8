/*
 * Adds nothing to BaseFragment; subclasses get its layout, binding and disposal behaviour.
 */
package com.welrabex.auction.base.main;

public abstract class BaseRefreshFragment extends BaseFragment {
}
