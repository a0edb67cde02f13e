package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selvabex.freevpn.view.MainActivity;

public class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {

    public final MainActivity activity;
    public DrawerSlideListener(MainActivity activity) {
        this.activity = activity;
    }
    // Shrinks the content and moves it aside while the drawer slides open
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Content shrinks to 70% at full open: an offset of 1 gives a diff of 0.3 and a scale of
        // 0.7.
        final float diffScaledOffset = slideOffset * (1 - 0.7f);
        final float offsetScale = 1 - diffScaledOffset;
        activity.bottomSheet.setScaleX(offsetScale);
        activity.bottomSheet.setScaleY(offsetScale);

        final float xOffset = drawerView.getWidth() * slideOffset;
        // Scaling pivots on the centre, so half the lost width is subtracted. Example: drawer 300,
        // sheet 1000 and offset 1 give 300 - 150 = 150.
        final float xOffsetDiff = activity.bottomSheet.getWidth() * diffScaledOffset / 2;
        final float xTranslation = xOffset - xOffsetDiff;
        activity.bottomSheet.setTranslationX(xTranslation);
    }
}
