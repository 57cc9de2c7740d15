/*
 * Reads a title and a book list from its arguments and shows the title in a toolbar that becomes
 * the activity's action bar. The books appear three per row through AdapterCommenAllBookList, and
 * back pops the fragment back stack.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.adapter.AdapterCommenAllBookList;
import com.brarino.model.CommenBookListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * "View all" of a home shelf: the whole list it is given ("ARRAYLIST") under its "Title"; a book
 * opens its details.
 */
public class FragmentHomeViewAll extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_view_all, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) rootView.findViewById(R.id.toolbar));
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(getArguments().getString("Title"));
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // The unchecked cast relies on ARRAYLIST having been stored as a serializable list of
        // CommenBookListModel. A missing list becomes empty, so the grid shows no books.
        @SuppressWarnings("unchecked")
        List<CommenBookListModel> books = (List<CommenBookListModel>) getArguments().getSerializable("ARRAYLIST");
        if (books == null) {
            books = new ArrayList<>();
        }
        RecyclerView rv_liabrary_list = rootView.findViewById(R.id.rv_liabrary_list);
        rv_liabrary_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter gets the activity's support fragment manager, not this fragment's
        // getFragmentManager().
        rv_liabrary_list.setAdapter(new AdapterCommenAllBookList(getContext(), books, getActivity(), getActivity().getSupportFragmentManager()));
        return rootView;
    }
}
