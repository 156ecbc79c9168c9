package syrarel.facgdidjefi.agcfchbhegj.web;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final MyWebChromeClient myWebChromeClient;
        NoOpDialogListener(MyWebChromeClient myWebChromeClient) {
        this.myWebChromeClient = myWebChromeClient;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
        
        }
    }
