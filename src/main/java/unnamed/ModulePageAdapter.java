/*
 * Adapter that turns a list of feed items into list rows, choosing a layout by the item's body
 * type: a two-line row, a reply row with avatar and optional quote, an article row, or a simple
 * title-and-image row. Each layout keeps its child views in a holder stored as the view's tag. A
 * recycled view is reused only when its tag is that layout's holder. Styling comes from the page
 * layout when a view is inflated, and styles 8 and 9 add alternating row colours. Pictures load
 * through the layout's image loader at sizes passed to ImageUrlBuilder. Each row that has a body
 * gets a touch listener and a tap listener that runs the item's actions.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the image click listeners can start activities from it. It is also used
	 * for inflation, string resources and image loading.
	 */
	Context context;

	/**
	 * Rows by position, each expected to be a FeedItem or null. The adapter only reads this list.
	 */
	private ArrayList items;

	private LayoutInflater inflater;

	/**
	 * Holds the colour returned by the latest applyStyle call. It is set at inflation and used
	 * straight away for that view's text.
	 */
	private int textColor;

	/**
	 * Its styleType is the style passed to applyStyle, and values 8 and 9 also select alternating
	 * backgrounds.
	 */
	ListConfig config;

	/**
	 * Supplies colours, page width, image loader and placeholder, and is handed to the row tap
	 * listener.
	 */
	final ModulePageLayout layout;

	public ModulePageAdapter(ModulePageLayout layout, Context context, ArrayList items, ListConfig config)
	{
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.config = config;

		// The inflater is fetched once here and reused for every row.
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Each element is cast to FeedItem, so a non-null element of another type throws
		// ClassCastException.
		final FeedItem feedItem = (FeedItem) this.items.get(position);
		// Rows with no item or no body show as an empty view.
		if (feedItem == null || feedItem.body == null)
			return new View(this.context);

		// The body type picks the layout: 1 is the two-line row, 2 the reply row, 3 the article
		// row, and any other value the simple row.
		switch (feedItem.body.type)
		{
		case 1:
			TwoLineHolder holder;
			// A view without this layout's holder (no tag, or another layout's) is replaced by a
			// fresh inflation with a new holder.
			if (convertView == null || !(convertView.getTag() instanceof TwoLineHolder))
			{
				convertView = this.inflater.inflate(R.layout.module_item_two_line, null);

				holder = new TwoLineHolder(this);
				holder.title = (TextView) convertView.findViewById(R.id.twoline_title);
				holder.summary = (TextView) convertView.findViewById(R.id.twoline_summary);
				holder.image = (ImageView) convertView.findViewById(R.id.twoline_image);

				// Colours are applied only when a view is inflated. A reused view keeps the style
				// and text colour it got at that time.
				this.textColor = ModulePageLayout.applyStyle(this.layout, convertView, this.config.styleType);
				holder.title.setTextColor(this.textColor);
				holder.summary.setTextColor(this.textColor);

				convertView.setTag(holder);
			}
			else
			{
				holder = (TwoLineHolder) convertView.getTag();
			}

			// Styles 8 and 9 give rows alternating background colours
			if (this.config.styleType > 7)
				if (this.config.styleType == 8)
				{
					// Even positions take the even colour: rows 0 and 2 get styleEightEven and row
					// 3 gets styleEightOdd. A styleType above 9 sets no background.
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightOdd);
				}
				else if (this.config.styleType == 9)
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineOdd);

			// The title and summary must be non-null. An empty value still sets empty text, so a
			// recycled row drops the previous item's text.
			if (!feedItem.title.equals(""))
				holder.title.setText(feedItem.title);
			else
				holder.title.setText("");

			// The summary is parsed as HTML, so its markup shows as formatting rather than as
			// tags.
			if (!feedItem.summary.equals(""))
				holder.summary.setText(Html.fromHtml(feedItem.summary));
			else
				holder.summary.setText("");

			String imageUrl = "";

			if ((feedItem.body.type == 2) && (feedItem.body.reply != null) && (feedItem.imageUrl.equals("")))
			{
				if ((feedItem.body.reply.quote != null) && (!feedItem.body.reply.quote.imageUrl.equals("")))
					imageUrl = feedItem.body.reply.quote.imageUrl;
			}
			else
			{
				imageUrl = feedItem.imageUrl;
			}

			// Without an image URL the drawable is cleared, because a recycled view may still show
			// an earlier item's picture.
			if (!imageUrl.equals(""))
			{
				// The image is requested at the page width minus dpToPx(20), with height 0 passed
				// to both the URL builder and the loader.
				int loadWidth = ModulePageLayout.getPageWidth(this.layout) - DensityUtil.dpToPx(this.context, 20.0F);
				String url = ImageUrlBuilder.buildImageUrl(this.context, imageUrl, loadWidth, 0);
				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url, holder.image, ModulePageLayout.getPlaceholder(this.layout), loadWidth, 0, null, 0);
			}
			else
			{
				holder.image.setImageDrawable(null);
			}

			break;
		case 2:
			ReplyHolder holder2;
			// The avatar size, passed to the loader as both width and height.
			int width = DensityUtil.dpToPx(this.context, 32.0F);
			if (convertView == null || !(convertView.getTag() instanceof ReplyHolder))
			{
				holder2 = new ReplyHolder(this);

				convertView = this.inflater.inflate(R.layout.module_item_reply, null);
				holder2.avatar = (ImageView) convertView.findViewById(R.id.reply_avatar);
				holder2.image = (ImageView) convertView.findViewById(R.id.reply_image);
				holder2.name = (TextView) convertView.findViewById(R.id.reply_name);
				holder2.title = (TextView) convertView.findViewById(R.id.reply_title);
				holder2.content = (TextView) convertView.findViewById(R.id.reply_content);
				holder2.viewCountLabel = (TextView) convertView.findViewById(R.id.reply_view_count);
				holder2.replyCountLabel = (TextView) convertView.findViewById(R.id.reply_reply_count);
				holder2.quoteLayout = (RelativeLayout) convertView.findViewById(R.id.reply_quote);

				holder2.quoteAuthor = (TextView) convertView.findViewById(R.id.reply_quote_author);
				holder2.quoteText = (TextView) convertView.findViewById(R.id.reply_quote_text);
				holder2.quoteImage = (ImageView) convertView.findViewById(R.id.reply_quote_image);

				this.textColor = ModulePageLayout.applyStyle(this.layout, convertView, this.config.styleType);
				holder2.name.setTextColor(this.textColor);
				holder2.title.setTextColor(this.textColor);
				holder2.content.setTextColor(this.textColor);
				holder2.viewCountLabel.setTextColor(this.textColor);
				holder2.replyCountLabel.setTextColor(this.textColor);
				holder2.quoteAuthor.setTextColor(this.textColor);
				holder2.quoteText.setTextColor(this.textColor);

				convertView.setTag(holder2);
			}
			else
			{
				holder2 = (ReplyHolder) convertView.getTag();
			}

			if (this.config.styleType > 7)
				if (this.config.styleType == 8)
				{
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightOdd);
				}
				else if (this.config.styleType == 9)
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineOdd);

			// This branch reads body.reply and its name, title, content and avatarUrl without null
			// checks, so type 2 items must carry all of them.
			if (!feedItem.body.reply.name.equals(""))
				holder2.name.setText(Html.fromHtml(feedItem.body.reply.name));
			else
				holder2.name.setText("");

			if (!feedItem.body.reply.title.equals(""))
				holder2.title.setText(Html.fromHtml(feedItem.body.reply.title));
			else
				holder2.title.setText("");

			if (!feedItem.body.reply.content.equals(""))
				holder2.content.setText(Html.fromHtml(feedItem.body.reply.content));
			else
				holder2.content.setText("");

			// Each label is the resource text followed directly by the number, for example the
			// view-count text then 12.
			holder2.viewCountLabel.setText(this.context.getString(R.string.view_count) + feedItem.body.reply.viewCount);
			holder2.replyCountLabel.setText(this.context.getString(R.string.reply_count) + feedItem.body.reply.replyCount);

			if (!feedItem.body.reply.avatarUrl.equals(""))
				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, feedItem.body.reply.avatarUrl, holder2.avatar, ModulePageLayout.getPlaceholder(this.layout), width, width, null, 0);
			else
				holder2.avatar.setImageDrawable(null);

			// A quote takes over the picture slot. With a quote the post image is hidden and only
			// the quote image can show. Without one the quote block is hidden.
			if (feedItem.body.reply.quote != null)
			{
				holder2.quoteLayout.setVisibility(View.VISIBLE);
				holder2.image.setVisibility(View.GONE);
				holder2.quoteAuthor.setText("@" + feedItem.body.reply.quote.author + ":");
				holder2.quoteText.setText(feedItem.body.reply.quote.text);

				if (!feedItem.body.reply.quote.imageUrl.equals(""))
				{
					holder2.quoteImage.setVisibility(View.VISIBLE);

					// Quote and post images are both requested dpToPx(150) wide, with height 0.
					int maxWidth = DensityUtil.dpToPx(this.context, 150.0F);
					String url = ImageUrlBuilder.buildImageUrl(this.context, feedItem.body.reply.quote.imageUrl, maxWidth, 0);
					ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url, holder2.quoteImage, ModulePageLayout.getPlaceholder(this.layout), maxWidth, 0, null, 0);

					// The listener is set again on every bind, so a recycled view opens the
					// current item's image and not a former one's.
					holder2.quoteImage.setClickable(true);
					holder2.quoteImage.setOnClickListener(new QuoteImageClickListener(this, feedItem));
				}
				else
				{
					holder2.quoteImage.setVisibility(View.GONE);
				}
			}
			else
			{
				holder2.quoteLayout.setVisibility(View.GONE);

				if (!feedItem.body.reply.imageUrl.equals(""))
				{
					holder2.image.setVisibility(View.VISIBLE);
					int maxWidth = DensityUtil.dpToPx(this.context, 150.0F);
					String url = ImageUrlBuilder.buildImageUrl(this.context, feedItem.body.reply.imageUrl, maxWidth, 0);
					ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url, holder2.image, ModulePageLayout.getPlaceholder(this.layout), maxWidth, 0, null, 0);

					holder2.image.setClickable(true);
					holder2.image.setOnClickListener(new PostImageClickListener(this, feedItem));
				}
				else
				{
					holder2.image.setVisibility(View.GONE);
				}
			}

			break;
		case 3:
			ThreeLineHolder holder1;
			if (convertView == null || !(convertView.getTag() instanceof ThreeLineHolder))
			{
				holder1 = new ThreeLineHolder(this);
				convertView = this.inflater.inflate(R.layout.module_item_article, null);

				holder1.title = (TextView) convertView.findViewById(R.id.article_title);
				holder1.image = (ImageView) convertView.findViewById(R.id.article_image);
				holder1.subtitle = (TextView) convertView.findViewById(R.id.article_subtitle);
				holder1.footer = (TextView) convertView.findViewById(R.id.article_footer);

				this.textColor = ModulePageLayout.applyStyle(this.layout, convertView, this.config.styleType);
				holder1.title.setTextColor(this.textColor);
				holder1.subtitle.setTextColor(this.textColor);
				holder1.footer.setTextColor(this.textColor);

				convertView.setTag(holder1);
			}
			else
			{
				holder1 = (ThreeLineHolder) convertView.getTag();
			}

			if (this.config.styleType > 7)
				if (this.config.styleType == 8)
				{
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightOdd);
				}
				else if (this.config.styleType == 9)
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineOdd);

			if (!feedItem.body.article.title.equals(""))
				holder1.title.setText(feedItem.body.article.title);
			else
				holder1.title.setText("");

			if (!feedItem.body.article.subtitle.equals(""))
				holder1.subtitle.setText(feedItem.body.article.subtitle);
			else
				holder1.subtitle.setText("");

			if (!feedItem.body.article.footer.equals(""))
				holder1.footer.setText(feedItem.body.article.footer);
			else
				holder1.footer.setText("");

			if (!feedItem.body.article.imageUrl.equals(""))
			{
				// The article image width is the page width times 3, divided by 2 in integer math,
				// then passed through dpToPx. For example, 101 gives 303 / 2 = 151 before
				// conversion.
				int imageWidth = DensityUtil.dpToPx(this.context, ModulePageLayout.getPageWidth(this.layout) * 3 / 2);
				String url = ImageUrlBuilder.buildImageUrl(this.context, feedItem.body.article.imageUrl, imageWidth, 0);
				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url, holder1.image, ModulePageLayout.getPlaceholder(this.layout), imageWidth, 0, null, 0);

				holder1.image.setClickable(true);
				// A tap on the picture reaches ArticleImageClickListener instead of the row's tap
				// listener.
				holder1.image.setOnClickListener(new ArticleImageClickListener(this, feedItem));
			}
			else
			{
				// A row without a picture shows none, and a tap on it reaches the row.
				holder1.image.setImageDrawable(null);
				holder1.image.setOnClickListener(null);
				holder1.image.setClickable(false);
			}

			break;
		default:
			SimpleHolder holder3;
			if (convertView == null || !(convertView.getTag() instanceof SimpleHolder))
			{
				convertView = this.inflater.inflate(R.layout.module_item_simple, null);

				holder3 = new SimpleHolder(this);
				holder3.title = (TextView) convertView.findViewById(R.id.simple_title);
				holder3.image = (ImageView) convertView.findViewById(R.id.simple_image);

				this.textColor = ModulePageLayout.applyStyle(this.layout, convertView, this.config.styleType);
				holder3.title.setTextColor(this.textColor);

				convertView.setTag(holder3);
			}
			else
			{
				holder3 = (SimpleHolder) convertView.getTag();
			}

			if (this.config.styleType > 7)
				if (this.config.styleType == 8)
				{
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleEightOdd);
				}
				else if (this.config.styleType == 9)
					if (position % 2 == 0)
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineEven);
					else
						convertView.setBackgroundColor(ModulePageLayout.getColors(this.layout).styleNineOdd);

			// Unlike the other layouts, an empty title hides the view so that it takes no space.
			if (!feedItem.title.equals(""))
			{
				holder3.title.setVisibility(View.VISIBLE);
				holder3.title.setText(feedItem.title);
			}
			else
			{
				holder3.title.setVisibility(View.GONE);
			}

			if (!feedItem.imageUrl.equals(""))
			{
				holder3.image.setVisibility(View.VISIBLE);
				// The value from scaledSize, computed from the page width and imageScale, is the
				// size requested from both the URL builder and the loader.
				int height = DensityUtil.scaledSize(ModulePageLayout.getPageWidth(this.layout), feedItem.imageScale, true);
				String url = ImageUrlBuilder.buildImageUrl(this.context, feedItem.imageUrl, height, 0);
				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url, holder3.image, ModulePageLayout.getPlaceholder(this.layout), height, 0, null, 0);
			}
			else
			{
				holder3.image.setVisibility(View.GONE);
			}
		}

		// Every branch above leaves convertView set, so this block runs for each bound row.
		if (convertView != null)
		{
			convertView.setClickable(true);
			// New listeners on each bind tie the row to its current position and item, replacing
			// those from the view's previous use.
			convertView.setOnTouchListener(new ItemTouchListener(this, position));
			// A tap on the row runs the item's actions through AttachmentTapListener.
			convertView.setOnClickListener(new AttachmentTapListener(this.layout, feedItem));
		}

		return convertView;
	}
}
