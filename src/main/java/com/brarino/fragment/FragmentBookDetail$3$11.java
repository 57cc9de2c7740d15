package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$11 implements View.OnClickListener {
    final FragmentBookDetail$3 this$1;

    FragmentBookDetail$3$11(FragmentBookDetail$3 fragmentBookDetail$3) {
        this.this$1 = fragmentBookDetail$3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The options dialog is dismissed before WantToRead is called.
        this.this$1.fragment.dialog.dismiss();
        this.this$1.fragment.WantToRead();
    }
}
