package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$3$1 implements View.OnClickListener {
    final FragmentBookDetail$3 this$1;

    FragmentBookDetail$3$1(FragmentBookDetail$3 fragmentBookDetail$3) {
        this.this$1 = fragmentBookDetail$3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.this$1.fragment.dialog.dismiss();
        // The book id travels through the session, since the collection fragment's arguments carry
        // only Flow "Add".
        this.this$1.fragment.sessionManager.setBookId(this.this$1.fragment.Book_Id);
        FragmentMyCollection order = new FragmentMyCollection();
        Bundle b = new Bundle();
        b.putString("Flow", "Add");
        order.setArguments(b);
        this.this$1.fragment.changeFragment(R.id.nav_host_fragment, order, true);
    }
}
