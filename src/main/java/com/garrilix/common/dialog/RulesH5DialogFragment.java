/*
 * Shows rules in a web view inside a dialog fragment: showRules stores the text and shows the
 * fragment, and onCreateView later decides how to load it.
 */
package com.garrilix.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.R;

/**
 * Rules given as a page address or as HTML, in a dialog.
 */
public class RulesH5DialogFragment extends DialogFragment {
    /**
     * Held only in this instance, not in the fragment's arguments, so a fragment recreated by the
     * system has it null and loads an empty page.
     */
    private String rules;

    public static RulesH5DialogFragment newInstance() {
        return new RulesH5DialogFragment();
    }

    public boolean isShowing() {
        return isAdded();
    }

    public void showRules(FragmentManager manager, String rules, String tag) {
        this.rules = rules;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rules_h5, container, false);
        WebView webView = view.findViewById(R.id.rulesWebView);
        // Any text starting with "http" is loaded as an address, which covers "https" too;
        // everything else, null included, is loaded as UTF-8 HTML.
        if (rules != null && rules.startsWith("http")) {
            webView.loadUrl(rules);
        } else {
            webView.loadData(rules == null ? "" : rules, "text/html; charset=utf-8", "utf-8");
        }
        view.findViewById(R.id.rulesCloseIv).setOnClickListener(v -> dismiss());
        return view;
    }
}
