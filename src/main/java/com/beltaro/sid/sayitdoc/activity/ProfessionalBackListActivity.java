/*
 * Shows the user's professional-background entries in a vertical list and lets each one be edited
 * or deleted. setupViews creates the lists and, when the network is available, calls
 * fetchProfessions; ProfessionalBackListCallback handles that reply. deleteProfession sends a
 * delete request for one id, handled by ProfessionalBackDeleteCallback. Both requests show a
 * loading dialog and pass it to their callback, and both read the access key from the "userDetail"
 * preferences. The inner adapter draws its rows from the professions list.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.WorkExperience;
import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalBackListActivity extends AppCompatActivity {

	Toolbar toolbar;
	TextView toolbarTitle;
	RecyclerView recyclerView;
	ImageView addButton;
	LinearLayoutManager layoutManager;
	SharedPreferences preferences;
	ProfessionalBackAdapter adapter;

	List<WorkExperience> professionItems;
	List<WorkExperience> professions;

	/* ---------------- DELETE PROFESSION ---------------- */
	void deleteProfession(String id) {
		// A new dialog is created for each call, so each request owns the one it hands to its
		// callback.
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.showLoading();
		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
		// An absent access key is sent as an empty string.
		apiService.deleteProfessionalBackground("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), id)
				.enqueue(new ProfessionalBackDeleteCallback(this, dialog));
	}

	final void fetchProfessions() {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.showLoading();
		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
		apiService.getProfessionalBackgrounds("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""))
				.enqueue(new ProfessionalBackListCallback(this, dialog));
	}

	private void setupViews() {
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		// Both lists start empty here, before any fetch, so an adapter over professions reports
		// zero rows until they are filled.
		professionItems = new ArrayList<>();
		professions = new ArrayList<>();
		recyclerView = findViewById(R.id.rvProfessionalBackground);
		addButton = findViewById(R.id.ivProfessionalAddMore);

		// Check network connection before fetching professions
		if (NetworkUtils.isNetworkAvailable(this)) {
			fetchProfessions();
		} else {
			NetworkUtils.showNoNetworkMessage(this);
		}

		addButton.setOnClickListener(new ProfessionalBackAddClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_professional_back_list);
		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		toolbarTitle = findViewById(R.id.nameOfToolbar);
		toolbarTitle.setText("Professional Background");
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Preferences must be loaded before setupViews, because the fetch it starts reads the
		// access key from them.
		preferences = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
		setupViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	class ProfessionalBackAdapter extends RecyclerView.Adapter<ProfessionalBackAdapter.ProfessionalBackViewHolder> {
		final ProfessionalBackListActivity activity = ProfessionalBackListActivity.this;
		@Override
		public int getItemCount() {
			// The row count follows the professions list, not professionItems.
			return professions.size();
		}

		@Override
		public void onBindViewHolder(ProfessionalBackViewHolder holder, int position) {
			// Each row shows the company with a bullet prefix, the years as "start - end", the
			// address, and the description after a "Description:" label.
			holder.companyText.setText("• " + professions.get(position).getCompany());
			holder.yearText.setText(professions.get(position).getStart() + " - " + professions.get(position).getEnd());
			holder.addressText.setText(professions.get(position).getAddress());
			holder.descriptionText.setText("Description: " + professions.get(position).getDescription());

			// Both listeners get this adapter and the position at bind time, and they identify the
			// entry by that index.
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
			holder.editButton.setOnClickListener(new ProfessionalBackEditClickListener(this, position));
		}

		@Override
		public ProfessionalBackViewHolder onCreateViewHolder(ViewGroup parent, int position) {
			// Inflating with attachToRoot false lets the RecyclerView attach the row itself while
			// still applying the parent's layout params.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_profession_background_list, parent, false);
			return new ProfessionalBackViewHolder(view);
		}

		public class ProfessionalBackViewHolder extends RecyclerView.ViewHolder {
			TextView companyText, yearText, addressText, descriptionText;
			ImageView editButton, deleteButton;

			public ProfessionalBackViewHolder(View view) {
				super(view);
				companyText = view.findViewById(R.id.tvprofessionalBackCompany);
				yearText = view.findViewById(R.id.tvprofessionalBackYear);
				addressText = view.findViewById(R.id.tvProfessionalBackAddress);
				descriptionText = view.findViewById(R.id.tvProfessionalBackDescri);
				editButton = view.findViewById(R.id.ivProfessionalBackEdit);
				deleteButton = view.findViewById(R.id.ivProfessionalBackDelete);
			}
		}
	}
}
