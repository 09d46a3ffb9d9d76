package controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {
    private FragmentPagerView.ScreenSlideDelegate delegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the position that FragmentPagerView.createPage stored under "page".
        int position = getArguments().getInt("page");
        // delegate is not kept in the arguments, so it is null when the system recreates this
        // fragment without setDelegate; no view is created then.
        if (delegate == null) {
            return null;
        }
        return delegate.getPageView(position);
    }

    public void setDelegate(FragmentPagerView.ScreenSlideDelegate delegate) {
        this.delegate = delegate;
    }
}
