/*
 * Shows wallpaper categories in a list. onCreate binds the views, runs the base setup steps, shows
 * a loading dialog and starts an HTTP request whose CategoryCallback is given this activity. The
 * static get/set helpers let code outside the class read or replace the map, categoryMap and
 * wallpaperList fields. Each row shows an entry's "name" and "cover" image, and tapping it opens
 * WallpaperDetailActivity with that entry's name and id.
 */
package com.caldatra.sensor.photo;

import app.photo.wallpaper.category.CategoryCallback;
import app.image.glide.GlideApp;
import app.net.http.HttpRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperActivity extends BaseActivity {
	
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	public HashMap<String, Object> map = new HashMap<>();
	public HashMap<String, Object> categoryMap = new HashMap<>();
	public ArrayList<HashMap<String, Object>> wallpaperList = new ArrayList<>();
	
	/**
	 * Keeps the list passed to the constructor itself rather than a copy, so getItemCount and
	 * binding always read that same list object.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> items;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> arr) {
			items = arr;
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated without a parent, so its layout params are set by hand on the
			// next lines: full width, height wrapping the content.
			View v = inflater.inflate(R.layout.item, null);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			return new ViewHolder(v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {
			View view = holder.itemView;
			
			MaterialCardView cardview = (MaterialCardView) view.findViewById(R.id.cardview);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView cover = (ImageView) view.findViewById(R.id.cover);
			
			// The "name" value must be a CharSequence, or this cast throws ClassCastException.
			name.setText((CharSequence) items.get(position).get("name"));

			// Glide loads the "cover" value into the row image, first showing a thumbnail at 10%
			// of full size, and requests it at immediate priority.
			GlideApp.with(WallpaperActivity.this).load(items.get(position).get("cover"))
					.thumbnail(0.1f)
					.applyOptions()
					.priority(Priority.IMMEDIATE)
					.into(cover);

			cardview.setOnClickListener(v -> {
				Intent intent = new Intent();
				intent.setClass(WallpaperActivity.this, WallpaperDetailActivity.class);
				// The name goes out under the extra key "bt" and the id under "id". Both values
				// must be Strings or null, or these casts throw.
				intent.putExtra("bt", (String) items.get(position).get("name"));
				intent.putExtra("id", (String) items.get(position).get("id"));
				startActivity(intent);
			});
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper);
		ButterKnife.bind(this);
		
		initViews();
		initTitle();
		initData();
		initRecyclerView();
		// Up to 9999 off-screen rows stay bound in the cache instead of being rebound when they
		// scroll back into view.
		rv.setItemViewCacheSize(9999);
		
		showLoadingDialog(this);
		
		// Load the wallpaper categories
		HttpRequest request = HttpRequest.create(this, "http://service.picasso.adesk.com/v1/lightwp/category");
		request.addHeader("Charset", "UTF-8");
		// The callback receives this activity, so it can reach the fields through the static
		// accessors below.
		request.setCallback(new CategoryCallback(this));
		request.start();
	}
	
	/**
	 * Each static setter replaces the activity's field with the given object (not a copy) and
	 * returns that same object.
	 */
	public static HashMap<String, Object> setMap(WallpaperActivity activity, HashMap<String, Object> map) {
		activity.map = map;
		return map;
	}
	
	public static HashMap<String, Object> setCategoryMap(WallpaperActivity activity, HashMap<String, Object> wallpaperMap) {
		activity.categoryMap = wallpaperMap;
		return wallpaperMap;
	}
	
	public static ArrayList<HashMap<String, Object>> setWallpaperList(WallpaperActivity activity, ArrayList<HashMap<String, Object>> wallpaperList) {
		activity.wallpaperList = wallpaperList;
		return wallpaperList;
	}
	
	public static HashMap<String, Object> getMap(WallpaperActivity activity) {
		return activity.map;
	}

	public static HashMap<String, Object> getCategoryMap(WallpaperActivity activity) {
		return activity.categoryMap;
	}
	
	public static ArrayList<HashMap<String, Object>> getWallpaperList(WallpaperActivity activity) {
		return activity.wallpaperList;
	}
}
