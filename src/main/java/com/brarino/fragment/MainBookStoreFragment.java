/*
 * Hosts three child fragments behind a tab bar and swaps the chosen one into book_store_container
 * when a tab is selected. The pages are created once with this fragment and reused on every
 * switch. show marks the chosen page visible after the transaction so it can load its list.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarino.R;

/**
 * The Book Store tab: books by category, by author and by language, one tab each. A list loads
 * when its tab is shown (setUserVisibleHint once its view is up).
 */
public class MainBookStoreFragment extends Fragment {

    /**
     * Index order matches the tab order added in onCreateView: 0 category, 1 author, 2 language.
     */
    private final Fragment[] pages = {new FragmentBookByCategory(), new FragmentBookByAuthor(), new FragmentBookByLanguages()};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_book_store, container, false);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Category"));
        tabLayout.addTab(tabLayout.newTab().setText("Author"));
        tabLayout.addTab(tabLayout.newTab().setText("Language"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is shown from a posted runnable, after onViewCreated has returned, rather
        // than inside it.
        view.post(new Runnable() {
            @Override
            public void run() {
                show(0);
            }
        });
    }

    void show(int position) {
        // A runnable or tab event that arrives after the fragment is detached does nothing.
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        // commitNow runs the replace immediately, so the page's view exists before its visibility
        // hint is set. The state-loss variant does not throw after state has been saved.
        manager.beginTransaction().replace(R.id.book_store_container, pages[position]).commitNowAllowingStateLoss();
        pages[position].setUserVisibleHint(true);
    }
}
