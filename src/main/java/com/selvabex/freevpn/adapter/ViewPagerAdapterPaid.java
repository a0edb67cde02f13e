/*
 * Adds no behaviour to ViewPagerAdapterFree; ServerActivity gives it to SetupPagerPaidTask.
 */
package com.selvabex.freevpn.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The server pages of a subscriber: the free pages' adapter, holding the Premium tab too.
 */
public class ViewPagerAdapterPaid extends ViewPagerAdapterFree {

    public ViewPagerAdapterPaid(FragmentManager fm) {
        super(fm);
    }
}
