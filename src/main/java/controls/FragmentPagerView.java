/*
 * Wraps a ViewPager in a LinearLayout, with pages supplied as PageFragments by a
 * FragmentPagerAdapter on the activity's support fragment manager. Each fragment gets the delegate
 * and its page index, and asks that delegate for its view. Page selections are reported back to
 * the same delegate, so the delegate must be set before the user can swipe. The page count comes
 * only from the constructor.
 */
package controls;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicInteger;

public class FragmentPagerView extends LinearLayout {
    private int pageCount;
    private int viewPagerId;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ScreenSlideDelegate screenSlideDelegate;

    private ScreenSlideDelegate delegate;

    public FragmentPagerView(FragmentActivity parentActivity, int pageCount, int viewPagerId, ScreenSlideDelegate delegate) {
        super(parentActivity);
        this.pageCount = pageCount;
        this.viewPagerId = viewPagerId;
        this.delegate = delegate;
        setupPager(parentActivity);
    }

    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * The index is stored under "page", the key PageFragment reads in onCreateView.
     * setRetainInstance keeps this fragment object, and so the delegate set on it, across activity
     * recreation.
     */
    public PageFragment createPage(int position) {
        PageFragment fragment = new PageFragment();
        fragment.setDelegate(delegate);
        Bundle args = new Bundle();
        args.putInt("page", position);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);

        return fragment;
    }

    public void setupPager(FragmentActivity parentActivity) {
        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter tags its fragments with the pager's id, so the id must be set
        // before the adapter and stay the same for existing fragments to be found again.
        viewPager.setId(viewPagerId);

        pagerAdapter = new ScreenPagerAdapter(parentActivity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Forwards the current item to the delegate; a null delegate here throws on the
                // first page change.
                delegate.onPageSelected(viewPager.getCurrentItem());
            }
        });

        addView(viewPager);
    }

    /**
     * Clamps page into 0..pageCount-1: with 5 pages, 7 selects 4 and -2 selects 0. With 0 pages
     * the first clamp gives -1 and the second turns it into 0.
     */
    public void setCurrentPage(int page, boolean smoothScroll) {
        int pageCount = -1;
        try {
            pageCount = this.pageCount;
        } catch (Exception e) {}

        if (pageCount == -1)
            return;

        if (page >= pageCount)
            page = pageCount - 1;

        if (page < 0)
            page = 0;

        viewPager.setCurrentItem(page, smoothScroll);
    }

    public ScreenSlideDelegate getScreenSlideActivityDelegate() {
        return screenSlideDelegate;
    }

    public void setDelegate(ScreenSlideDelegate delegate) {
        this.delegate = delegate;
    }

    public interface ScreenSlideDelegate {
        void onPageSelected(int page);

        View getPageView(int position);
    }

    private class ScreenPagerAdapter extends FragmentPagerAdapter {
        public ScreenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        @Override
        public int getCount() {
            // Reads the field each time, and it is only set by the constructor.
            return pageCount;
        }
    }
}
