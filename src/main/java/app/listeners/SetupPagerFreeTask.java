package app.listeners;

import com.selvabex.freevpn.adapter.ViewPagerAdapterFree;
import com.selvabex.freevpn.view.ServerActivity;
import com.selvabex.freevpn.view.ServerFreeFragment;

/**
 * Builds a single "Free" tab, in the same order as the paid setup: fragment, adapter, then tab
 * binding.
 */
public class SetupPagerFreeTask implements Runnable {
    public final ServerActivity serverActivity;
    public final ViewPagerAdapterFree pagerAdapter;
    public SetupPagerFreeTask(ServerActivity serverActivity, ViewPagerAdapterFree viewPagerAdapterFree) {
        this.serverActivity = serverActivity;
        this.pagerAdapter = viewPagerAdapterFree;
    }

    @Override
    public void run() {
        this.pagerAdapter.addFragment(ServerFreeFragment.getInstance(), "Free");
        this.serverActivity.viewPager.setAdapter(this.pagerAdapter);
        this.serverActivity.tabLayout.setupWithViewPager(this.serverActivity.viewPager);
    }
}
