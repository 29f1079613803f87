/*
 * Shows a user's profile wall: the posts of the user whose key arrives in the arguments, with
 * likes, comments, shares and embedded YouTube videos. onCreateView binds the views, opens the
 * "userDetail" preferences and calls setupViews, then loadPostsIfOnline requests the wall;
 * onResume requests it again. Each network method shows its own LoadingDialog and enqueues a
 * Retrofit call whose callback receives this fragment and that dialog. PostAdapter binds each
 * entry of the shared posts list, working out its age text, like state and video grid.
 * VideoAdapter shows at most four thumbnails per post.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Post;
import app.model.VideoItem;
import app.network.ApiClientHolder;
import app.network.ApiService;

import at.blogc.android.views.ExpandableTextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.google.android.youtube.player.YouTubeThumbnailView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;

public class TimelineFragment extends Fragment {
	/** The system recreates the fragment through this constructor; userKey comes back from the arguments. */
	public TimelineFragment() {
	}

	/**
	 * Lint is suppressed because the constructor takes an argument. userKey is kept in this field
	 * and in the arguments.
	 */
	@SuppressLint("ValidFragment")
	public TimelineFragment(String userKey) {
		this.userKey = userKey;
		
		Bundle arguments = new Bundle();
		arguments.putString("userKey", userKey);
		setArguments(arguments);
	}

	/**
	 * Read by PostAdapter for both count and binding. It is null until setupViews creates it
	 * empty, so the adapter must not be used before then.
	 */
	List<Post> posts;
	List<Post> allPosts;
	RecyclerView timelineView;
	PostAdapter postAdapter;
	LinearLayoutManager layoutManager;
	CircleImageView profileImage;

	/**
	 * Paging window sent as decimal strings to getProfileWall: offset 0 and limit 100 ask for the
	 * first 100 posts.
	 */
	int offset = 0;
	int limit = 100;
	/**
	 * The viewer's own key from the "access_key" preference, or "" when none is stored. It is set
	 * in setupViews and compared with userKey and with each author's send key.
	 */
	private String accessKey;
	SharedPreferences prefs;
	CardView postCard;
	LinearLayout addPostLayout;
	/**
	 * Key of the wall's owner, taken from the constructor or restored from the arguments in
	 * onCreateView.
	 */
	private String userKey;

	/**
	 * Thumbnail grid for one post. It receives the videoList that PostAdapter builds for that post
	 * during its own bind.
	 */
	class VideoAdapter extends
			RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
		final TimelineFragment outer = TimelineFragment.this;

		List<VideoItem> videos;

		public VideoAdapter(List<VideoItem> videos) {
			this.videos = videos;
		}

		@Override
		public void onBindViewHolder(VideoViewHolder holder, final int position) {
			// A new load listener per bind; it makes the thumbnail visible once the image arrives.
			ThumbnailListener thumbnailListener = new ThumbnailListener(this);
			// initialize runs on every bind, including for recycled holders, and the init listener
			// gets this adapter, the holder, the position and the load listener.
			holder.thumbnail.initialize(
					"YOUR_YOUTUBE_API_KEY",
					new ThumbnailInitListener(this, holder, position, thumbnailListener));
			holder.videoCard.setOnClickListener(new OpenVideoListener(this, holder));
		}

		@Override
		public int getItemCount() {
			// Caps the grid at four cells: 10 videos give 4, 2 give 2, and 0 give 0.
			if (videos.size() > 3) {
				return 4;
			}
			return videos.size();
		}

		@Override
		public long getItemId(int position) {
			return super.getItemId(position);
		}

		@Override
		public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			View v = mInflater.inflate(R.layout.row_video_fram, parent, false);
			return new VideoViewHolder(v);

		}

		public class VideoViewHolder extends RecyclerView.ViewHolder {


			YouTubeThumbnailView thumbnail;
			TextView viewMore;
			CardView videoCard;
			LinearLayout viewMoreLayout;
			String videoTitle;
			String videoId;

			public VideoViewHolder(View v) {
				super(v);
				thumbnail = (YouTubeThumbnailView) v.findViewById(R.id.youtube_thumbnail1);
				viewMore = (TextView) v.findViewById(R.id.tvVewMore);
				videoCard = (CardView) v.findViewById(R.id.cvVideoCard1);
				viewMoreLayout = (LinearLayout) v.findViewById(R.id.llViewMore);
			}

		}
	}

	/**
	 * Adapter over the fragment's posts list. Each bind rebuilds every click listener and all
	 * derived text for the holder, because holders are reused for other posts.
	 */
	class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
		final TimelineFragment fragment = TimelineFragment.this;
		public PostAdapter() {

		}

		public class PostViewHolder extends RecyclerView.ViewHolder {
			CircleImageView userImage;
			TextView userName;
			TextView  postTimeText;
			ExpandableTextView postContent;
			ImageView postImage;
			TextView likeTotal;
			TextView commentTotal;
			TextView shareTotal;
			ImageView likeCancelButton;
			ImageView commentButton;
			ImageView likeButton;
			ImageView menuButton;
			int likeState;
			/**
			 * Parsed from getLike(): 0 selects the like button and the plain count text; any other
			 * number selects the cancel button and the "You ..." text.
			 */
			int ownLikeFlag;
			/**
			 * Derived during bind: likeTotalCount is the parsed liked count, and otherLikeText is
			 * that count minus one, as a string.
			 */
			int likeTotalCount;
			String otherLikeText;
			ImageView shareButton;
			TextView toggleButton;
			RecyclerView videoList;

			String currentTime;
			/**
			 * Both use the pattern "dd-MM-yyyy HH:mm:ss". postTime is assigned only when the
			 * author and created time exist, so otherwise it keeps the holder's previous post
			 * time, or null on a new holder.
			 */
			String postTime;

			public PostViewHolder(View v) {

				super(v);

				menuButton = (ImageView) v
						.findViewById(R.id.ibMenu);
				toggleButton = (TextView) v
						.findViewById(R.id.button_toggle);
				postImage = (ImageView) v
						.findViewById(R.id.ivTimeLinePostImage);
				shareButton = (ImageView) v
						.findViewById(R.id.ivTimeLineSharePost);
				commentButton = (ImageView) v
						.findViewById(R.id.ivTimeLineImageComment);
				likeCancelButton = (ImageView) v
						.findViewById(R.id.ivTimeLineLikeBlueCancel);
				likeButton = (ImageView) v
						.findViewById(R.id.ivTimeLineLikeImage);
				userImage = (CircleImageView) v
						.findViewById(R.id.ivTimeLineImage);
				userName = (TextView) v
						.findViewById(R.id.tvTimeLineUserName);
				postTimeText = (TextView) v
						.findViewById(R.id.tvTimeLinePostTime);
				postContent = (ExpandableTextView) v
								.findViewById(R.id.tvTimeLineContain);

				likeTotal = (TextView) v
						.findViewById(R.id.tvTimeLineLikeTotal);
				commentTotal = (TextView) v
						.findViewById(R.id.tvTimeLineCommentTotal);
				shareTotal = (TextView) v
						.findViewById(R.id.tvTimeLineShareTotal);
				videoList = (RecyclerView) v.findViewById(R.id.videoTimeLine);
			}
		}

		@Override
		public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			View v = mInflater
					.inflate(R.layout.raw_timeline_layout, parent, false);
			return new PostViewHolder(v);

		}

		@Override
		public int getItemCount() {
			// posts must be non-null; setupViews creates it.
			return posts.size();
		}


		@Override
		public int getItemViewType(int position) {
			return super.getItemViewType(position);
		}

		@Override
		public void onBindViewHolder(PostViewHolder holder, final int position) {
			// The post is fetched by getAdapterPosition(), while SeeAllPostsClickListener and the
			// video ids use the bound position.
			final Post postData = posts.get(holder.getAdapterPosition());
			holder.postImage.setOnClickListener(new SeeAllPostsClickListener(this, position));
			holder.likeButton.setOnClickListener(new LikeClickListener(this, postData, holder));
			holder.likeCancelButton
					.setOnClickListener(new TimelineUnlikeClickListener(this, postData, holder));

			// get current time
			Date d = Calendar.getInstance().getTime();
			// The current time is formatted and then parsed back with the same pattern, so it
			// matches the post time's precision: whole seconds, with milliseconds dropped.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd-MM-yyyy HH:mm:ss");
			String formattedDate = dateFormat.format(d);
			holder.currentTime = formattedDate;

			// get post publish time
			if ((postData.getAuthor() != null)
					&& (postData.getAuthor().getCreated() != null)) {
				holder.postTime = postData.getAuthor().getCreated();
			}
			SimpleDateFormat sdf;
			String first,second,FMT;
				first=holder.currentTime;
				second=holder.postTime;
			// The created value must use this same day-month-year, 24-hour pattern. Any other
			// text, or a null postTime, makes parse throw, and the catch below leaves the time
			// text unchanged.
			FMT = "dd-MM-yyyy HH:mm:ss";
			Date f = null;
			Date s = null;
            sdf = new SimpleDateFormat(FMT);

			try {
				f = sdf.parse(first);
                s = sdf.parse(second);
                // diff is in milliseconds, and each unit is a whole count taken modulo the next
                // larger unit. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                // second.
                long diff = f.getTime() - s.getTime();
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                // The week divisor is computed in int arithmetic and fits: 604,800,000 is below
                // Integer.MAX_VALUE.
                long diffWeek = diff / (7 * 24 * 60 * 60 * 1000);
				long months=diffSeconds/-1332334592L;
				long year=diffSeconds/-970821632L;

                System.out.print(diffDays + " days, ");
                System.out.print(+diffHours + " hours, ");
                System.out.print(diffMinutes + " minutes, ");
                System.out.print(diffSeconds + " seconds.");
				// later checks overwrite the text, and each needs every larger unit to be zero
				if (diffSeconds<=60 ) {
					if(year==0) {
                        holder.postTimeText.setText(months + " month ago.");
                    }
					if(months==0) {
                        holder.postTimeText.setText(diffWeek + " week ago.");
                    }
                    // For the 90,061,000 ms example, diffWeek is 0, so "1 days ago." is set here,
                    // and the later checks fail because diffDays is 1.
                    if(diffWeek==0){
                        holder.postTimeText.setText(diffDays + " days ago.");
                    }

                    // For 3,725,000 ms, which is 1 h 2 min 5 s, diffDays is 0 and diffHours is 1,
                    // so "1 hours ago." stays as the final text.
                    if(diffDays==0){
                        holder.postTimeText.setText(diffHours + " hours ago.");
                    }
                    if(diffDays==0 && diffHours==0){
                        holder.postTimeText.setText(diffMinutes + " minutes ago.");
                    }
                    if(diffDays==0 && diffHours==0 && diffMinutes==0){
                        holder.postTimeText.setText(diffSeconds + " seconds ago.");
                    }
                }
			} catch (Exception e) {
				e.printStackTrace();
			}


			holder.menuButton.setOnClickListener(new CommentMenuClickListener(this, holder, postData));



			holder.shareTotal.setText(postData.getSharedCount());
			holder.commentTotal.setText(postData.getCommentedCount());

			// With a null author every author-dependent view, including the like buttons and the
			// user image, is left as the recycled holder had it.
			if (postData.getAuthor() != null) {
				holder.userName.setText(postData.getAuthor().getUserName());
				// getLike() must be a numeric string. "0" shows the like button; any other number
				// shows the cancel button. A null or non-numeric value throws here, outside the
				// try above.
				holder.ownLikeFlag = Integer.parseInt(postData.getLike());
				if (holder.ownLikeFlag == 0) {
					holder.likeCancelButton.setVisibility(View.GONE);
					holder.likeButton.setVisibility(View.VISIBLE);
				} else {
					holder.likeCancelButton.setVisibility(View.VISIBLE);
					holder.likeButton.setVisibility(View.GONE);
				}
				// For the viewer's own post the menu shows and the header image is loaded. The card visibility set in
				// this block is then overwritten by the userKey check below, which alone decides
				// it.
				if (accessKey.equals(postData.getAuthor().getSendAccessKey())) {
					holder.menuButton.setVisibility(View.VISIBLE);
					if (postData.getAuthor().getUserPhoto() != null) {
						// Loads the viewer's photo into the header profileImage above the list,
						// not into the row.
						com.squareup.picasso.Picasso
								.with(getActivity())
								.load(postData.getAuthor().getUserPhoto()).into(profileImage);
					postCard.setVisibility(View.VISIBLE);
					addPostLayout.setVisibility(View.VISIBLE);
					}
				} else {
					postCard.setVisibility(View.GONE);
					addPostLayout.setVisibility(View.GONE);
					holder.menuButton.setVisibility(View.GONE);
				}
				if(accessKey.equals(userKey)) {
					postCard.setVisibility(View.VISIBLE);
					addPostLayout.setVisibility(View.VISIBLE);
				}
				else {
					postCard.setVisibility(View.GONE);
					addPostLayout.setVisibility(View.GONE);
				}
				// The viewer's own posts get ShareClickListener and other posts get
				// TimelineShareDialogClickListener; both receive the post.
				if (accessKey.equals(postData.getAuthor().getSendAccessKey())) {
					holder.shareButton
							.setOnClickListener(new ShareClickListener(this, postData));
				} else {
					holder.shareButton
							.setOnClickListener(new TimelineShareDialogClickListener(this, postData));
				}
				if (postData.getAuthor().getUserPhoto() != null) {
					com.squareup.picasso.Picasso
							.with(getActivity())
							.load(postData.getAuthor().getUserPhoto()).into(holder.userImage);
				} else {
					// The pending Picasso request is cancelled before the image is cleared, so an
					// earlier load started for this recycled view cannot land in it later.
					com.squareup.picasso.Picasso.with(getActivity()).cancelRequest(holder.userImage);
					holder.userImage.setImageDrawable(null);
				}

			}

			holder.commentButton.setOnClickListener(new CommentClickListener(this, postData));
			

			
			if (postData.getMedia() != null) {
				if (postData.getMedia().getContent() != null) {
					// The inner getContent() must be non-null. An empty string leaves postContent
					// and toggleButton as the recycled holder had them.
					if(!postData.getMedia().getContent().getContent().equals("")){
						holder.toggleButton.setVisibility(View.GONE);
						
						holder.postContent.setText(postData.getMedia().getContent()
								.getContent());
						// The toggle shows for more than three lines split on \n or \r\n, or for
						// more than 120 characters: four short lines or one 121-character line
						// both show it.
						if(holder.postContent.getText().toString().split("\\r?\\n").length > 3 || holder.postContent.getText().toString().length()>120){
							holder.toggleButton.setVisibility(View.VISIBLE);
						}
			            
					}
					
					
				}
				
				// Only an image object with a null URL hides postImage; a null image object leaves
				// its visibility unchanged.
				if (postData.getMedia().getImage() != null) {
					if (postData.getMedia().getImage().getImage() != null) {
						holder.postImage.setVisibility(View.VISIBLE);
						com.squareup.picasso.Picasso
								.with(getActivity())
								.load(postData
										.getMedia().getImage()
										.getImage()).into(holder.postImage);
					} else {
						holder.postImage.setVisibility(View.GONE);
					}
					
				}
			}

			// videoItems and videoList are fragment fields replaced by new lists on each bind. An
			// adapter built earlier keeps its own list, so later binds do not change it.
			if ((postData.getMedia() != null)
					&& (postData.getMedia().getVideos() != null)) {
				videoItems = new ArrayList<>();
				videoList = new ArrayList<>();
				
				// Video ids come from the comma-separated youtube value in the media content; getVideos() is
				// only checked for null. Without that content no item is added. For example, "a,b" gives
				// two items.
				if(postData.getMedia().getContent() != null && !postData.getMedia().getContent().getYoutube().equals("")){
					List<String> items = Arrays.asList(postData.getMedia().getContent()
							.getYoutube().split(","));
					videoItems.clear();
					for (int i = 0; i < items.size(); i++) {
						videoItems.add(new VideoItem("youtube",
								items.get(i), posts
										.get(position).getPostId()));
					}
				}
				
				 
				StaggeredGridLayoutManager videoManager;
				// Grid shape by count: 1 video gives one horizontal span, 2 videos give two
				// vertical columns, and 0 or 3 or more give two horizontal rows.
				if (videoItems.size() == 1) {
					videoManager = new StaggeredGridLayoutManager(1,
							StaggeredGridLayoutManager.HORIZONTAL);
				} else if (videoItems.size() == 2) {
					videoManager = new StaggeredGridLayoutManager(2,
							StaggeredGridLayoutManager.VERTICAL);
				} else {
					videoManager = new StaggeredGridLayoutManager(2,
							StaggeredGridLayoutManager.HORIZONTAL);
				}
				holder.videoList.setLayoutManager(videoManager);
				holder.videoList.setLayoutManager(videoManager);
				// Stops any scroll left over from the holder's previous content before the new
				// adapter is attached.
				holder.videoList.stopScroll();
				videoList.addAll(videoItems);
				VideoAdapter videoAdapter = new VideoAdapter(
						videoList);
				holder.videoList.setAdapter(videoAdapter);
			} else {
				// With no videos the adapter is removed, so a recycled holder shows no videos from
				// another post.
				holder.videoList.setAdapter(null);
			}
			// The liked count must be numeric, and 0 hides the total. With ownLikeFlag 0 and a
			// count of 5 the text is "5 liked this"; with a non-zero flag, 5 gives "You and 4
			// liked this" and 1 gives "You liked this". A null count leaves the total and its
			// listener as they were.
			if (postData.getLikedCount() != null) {
				holder.likeState = Integer.parseInt(postData.getLikedCount());
				if (holder.likeState == 0) {
					holder.likeTotal.setVisibility(View.GONE);
				} else {
					if (holder.ownLikeFlag == 0) {
						holder.likeTotal.setVisibility(View.VISIBLE);
						holder.likeTotal.setText(postData.getLikedCount() + " liked this");
					} else {
						holder.likeTotal.setVisibility(View.VISIBLE);
						holder.likeTotalCount = Integer.parseInt(postData
								.getLikedCount());
						holder.otherLikeText = String
								.valueOf(holder.likeTotalCount - 1);
						holder.likeTotal.setText("You and " + holder.otherLikeText + " liked this");
						
						if (holder.otherLikeText.equals("0")) {
							holder.likeTotal.setText("You liked this");
						}
					}

				}
				holder.likeTotal
						.setOnClickListener(new LikeCountClickListener(this, postData));

			}
			holder.userImage.setOnClickListener(new ProfileClickListener(this, postData));
			holder.userName.setOnClickListener(new OpenProfileFromItemListener(this, postData));
			holder.toggleButton.setOnClickListener(new ItemToggleClickListener(this, holder));
			holder.toggleButton.setOnClickListener(new ViewMoreToggleListener(this, holder));
		}
	}

	List<VideoItem> videoItems;
	List<VideoItem> videoList;


	/**
	 * Each API call in this fragment sends the same fixed first string, then the stored access key
	 * ("" if none is saved), then its own arguments. Here the post key goes to sharePost, and
	 * RefreshOnSuccessCallback receives the fragment and the dialog.
	 */
	void sharePost(String key) {
		final LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.showLoading();
		Retrofit retrofit = app.network.ApiClientHolder.getRetrofit();
		ApiService apiService = retrofit.create(app.network.ApiService.class);
		apiService.sharePost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), key)
				.enqueue(new RefreshOnSuccessCallback(this, dialog));
	}
	/**
	 * Same pattern as sharePost, but with removePost and ReloadOnSuccessCallback.
	 */
	void deletePost(String key) {
		final LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.showLoading();
		Retrofit retrofit = ApiClientHolder.getRetrofit();
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.removePost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), key)
				.enqueue(new ReloadOnSuccessCallback(this, dialog));
	}
	/**
	 * key selects whose wall is fetched; offset and limit are sent as strings, "0" and "100" on
	 * every call, since nothing shown changes them.
	 */
	private void fetchPosts(String key) {
		final LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.showLoading();
		Retrofit retrofit = ApiClientHolder.getRetrofit();
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.getProfileWall("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", key, prefs.getString("access_key", ""), offset + "", limit + "")
				.enqueue(new PostsResponseCallback(this, dialog));
	}
	/**
	 * likePost and unlikePost differ only in the endpoint and the callback class. Each call
	 * creates its own dialog, which only its callback can hide.
	 */
	void likePost(String key) {
		final LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.showLoading();
		Retrofit retrofit = ApiClientHolder.getRetrofit();
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.addPostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key",""), key)
				.enqueue(new TimelineLikeCallback(this, dialog));
	}
	void unlikePost(String key) {
		final LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.showLoading();
		Retrofit retrofit = ApiClientHolder.getRetrofit();
		ApiService apiService = retrofit.create(ApiService.class);
		apiService.removePostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), key)
				.enqueue(new ActionResponseCallback(this, dialog));
	}
	/**
	 * accessKey must already be set, which setupViews does. The ternary yields accessKey only when
	 * it equals userKey, so the value sent always equals userKey. onCreateView and onResume both
	 * call this, and onResume follows on first display, so the wall is requested twice then.
	 */
	final void loadPostsIfOnline() {
		if(NetworkUtils.isNetworkAvailable(getActivity())){
			fetchPosts((accessKey.equals(userKey))?accessKey:userKey);
		}else{
			NetworkUtils.showNetworkError(getActivity());
		}
	}
	/**
	 * Must run after prefs, postCard and addPostLayout are bound, as onCreateView arranges. It
	 * replaces both post lists with empty ones and shows the add-post card only when the viewer's
	 * key equals userKey.
	 */
	final void setupViews() {
		allPosts = new ArrayList();
		posts = new ArrayList();
		layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
		accessKey = prefs.getString("access_key","");
		if(accessKey.equals(userKey)) {
			postCard.setVisibility(View.VISIBLE);
			addPostLayout.setVisibility(View.VISIBLE);
		}
		else {
			postCard.setVisibility(View.GONE);
			addPostLayout.setVisibility(View.GONE);
		}
			addPostLayout.setOnClickListener(new AddPostClickListener(this));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		loadPostsIfOnline();
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// A system-recreated fragment comes through the empty constructor, so userKey is read back
		// from the arguments. getArguments() must therefore be non-null, which the one-argument
		// constructor ensures.
		userKey = getArguments().getString("userKey");
		View view = paramLayoutInflater.inflate(
				R.layout.fragment_time_line, paramViewGroup, false);
		timelineView = (RecyclerView) view
				.findViewById(R.id.rvPostTimeLine);
		profileImage = (CircleImageView) view
				.findViewById(R.id.ivTimeLineUserProfilPost);
		postCard = (CardView) view.findViewById(R.id.card);
		timelineView.setNestedScrollingEnabled(false);
		addPostLayout = (LinearLayout) view.findViewById(R.id.llPostadd);
		// The preferences must be opened before setupViews, which reads "access_key" from them.
		prefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
		setupViews();
		loadPostsIfOnline();
		return view;
	}
}
