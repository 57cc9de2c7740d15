package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$2 implements View.OnClickListener {
    final FragmentBookDetail$3 this$1;

    FragmentBookDetail$3$2(FragmentBookDetail$3 fragmentBookDetail$3) {
        this.this$1 = fragmentBookDetail$3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // This dismisses the options dialog, then opens the remove-from-collection confirmation.
        this.this$1.fragment.dialog.dismiss();
        this.this$1.fragment.showRemoveCollcectionBookDialog();
    }
}
