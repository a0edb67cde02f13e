package app.listeners;

import com.selvabex.freevpn.adapter.ViewPagerAdapterPaid;
import com.selvabex.freevpn.view.ServerActivity;
import com.selvabex.freevpn.view.ServerFreeFragment;
import com.selvabex.freevpn.view.ServerPaidFragment;

/**
 * Builds the two-tab server pager. Fragments are added before setAdapter, and the tabs are bound
 * last so they pick up both titles.
 */
public class SetupPagerPaidTask implements Runnable {
    public final ServerActivity serverActivity;
    public final ViewPagerAdapterPaid pagerAdapter;
    public SetupPagerPaidTask(ServerActivity serverActivity, ViewPagerAdapterPaid viewPagerAdapterPaid) {
        this.serverActivity = serverActivity;
        this.pagerAdapter = viewPagerAdapterPaid;
    }

    @Override
    public void run() {
        this.pagerAdapter.addFragment(ServerFreeFragment.getInstance(), "Free");
        this.pagerAdapter.addFragment(ServerPaidFragment.getInstance(), "Premium");
        this.serverActivity.viewPager.setAdapter(this.pagerAdapter);
        this.serverActivity.tabLayout.setupWithViewPager(this.serverActivity.viewPager);
    }
}
