/*
 * Builds its view in code as a two-column grid and fetches the category's templates from the
 * relative path v1/goods/list, which resolves against the base URL set at start-up. A tap passes
 * the chosen template as JSON to MubanDetailActivity. setCategory must be called before the view
 * is created, because the request reads category at that point.
 */
package com.rensavex.excel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rensavex.excel.activty.MubanDetailActivity;
import com.rensavex.excel.adapter.MubanAdapter;
import com.rensavex.excel.base.TabFragment;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import java.util.Arrays;

/** The templates of one category, from the template server; a tap opens the template's preview. */
public class RecyclerViewFragment extends TabFragment {
    private String category;

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        MubanAdapter adapter = new MubanAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            Intent intent = new Intent(getContext(), MubanDetailActivity.class);
            // The template travels as a JSON string extra, so the detail screen receives a
            // serialised copy rather than this adapter's object.
            intent.putExtra("entity", new Gson().toJson(adapter.getItem(i)));
            startActivity(intent);
        });
        list.setAdapter(adapter);
        // RxLife.toMain delivers results on the main thread and disposes the request when the
        // fragment's lifecycle ends, so setList never runs after that. Failures are only printed,
        // and the grid then stays empty.
        RxHttp.get("v1/goods/list").add("categoryId", category).asClass(MubanEntityVo[].class).to(RxLife.toMain(this))
                .subscribe(templates -> adapter.setList(Arrays.asList(templates)), Throwable::printStackTrace);
        return list;
    }
}
