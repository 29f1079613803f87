/*
 * Turns a tap on a search row into navigation: the row's role, read from filteredItems at the
 * stored position, selects MyProfileActivity for 1 or BusinessProfileActivity for 2, each given
 * the matching access key and the name as toolbar title. Roles other than 1 and 2 start nothing.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;

class SearchResultClickListener implements View.OnClickListener {
    final SearchActivity.SearchAdapter adapter;
    final SearchActivity.SearchAdapter.SearchViewHolder holder;
    /**
     * Row index captured at construction and used for every filteredItems lookup on click.
     */
    final int position;

    SearchResultClickListener(SearchActivity.SearchAdapter searchadapter, SearchActivity.SearchAdapter.SearchViewHolder searchContactViewHolder, int position) {
        this.adapter = searchadapter;
        this.holder = searchContactViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // parseInt on the role throws NumberFormatException for non-numeric text. Example: "1"
        // stores itemType 1 on the holder and opens the personal profile.
        this.holder.itemType = Integer.parseInt(this.adapter.activity.filteredItems.get(this.position).getRole());
        if (this.holder.itemType == 1) {
            Intent intent = new Intent(this.adapter.activity, MyProfileActivity.class);
            intent.putExtra("send_accesskey", this.adapter.activity.filteredItems.get(this.position).getSendAccessKey());
            intent.putExtra("tolbar_name", this.adapter.activity.filteredItems.get(this.position).getName());
            this.adapter.activity.startActivity(intent);
        } else if (this.holder.itemType == 2) {
            Intent intent = new Intent(this.adapter.activity, BusinessProfileActivity.class);
            intent.putExtra("busi_access_key", this.adapter.activity.filteredItems.get(this.position).getBusiAccessKey());
            intent.putExtra("tolbar_name", this.adapter.activity.filteredItems.get(this.position).getName());
            // Only the business branch sends "user_tag", with the literal "user_tag" as its value.
            intent.putExtra("user_tag", "user_tag");
            this.adapter.activity.startActivity(intent);
        }
    }
}
