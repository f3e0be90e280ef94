package com.garrilix.walk.redenveloprain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.walk.R

/**
 * The red-envelope rain's home (红包雨). Only its entry is built here (the rain itself is another
 * issue's): the page shows its title.
 */
class RedHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_simple_page, container, false)
        view.findViewById<TextView>(R.id.page_title).text = "红包雨"
        return view
    }
}
