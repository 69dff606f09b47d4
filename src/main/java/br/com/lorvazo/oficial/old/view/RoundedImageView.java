/*
 * Draws the view's drawable as a circle cut from a square bitmap, optionally ringed by a colored
 * border and a shadow. The constructors read the border and shadow settings from styled
 * attributes. onDraw then turns the drawable into a bitmap, scales it to the smaller canvas side
 * and paints it through a shader inside the border circle. The last drawn diameter also feeds
 * onMeasure when the parent sets no size limit. In edit mode, construction and drawing stop early,
 * so both paints stay null.
 */
package br.com.lorvazo.oficial.old.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import br.com.lorvazo.oficial.R;

/**
 * A class for round ImageView
 * 
 */
public class RoundedImageView extends ImageView {
	
	private Paint imagePaint;
	private Paint borderPaint;
	private int borderWidth;
	/**
	 * Smaller of canvas width and height at the last draw; it is 0 until onDraw has run, and
	 * onMeasure uses it for unspecified specs.
	 */
	private int diameter;
	private Bitmap image;

	/**
	 * Instantiates a new RoundedImageView
	 * 
	 * @param context
	 */
	public RoundedImageView(final Context context) {
		this(context, null);
		if (isInEditMode()) {
			return;
		}
	}

	/**
	 * Instantiates a new RoundedImageView
	 * 
	 * @param context
	 * @param attrs
	 */
	public RoundedImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.circularImageViewStyle);
		if (isInEditMode()) {
			return;
		}
	}

	/**
	 * Instantiates a new RoundedImageView
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public RoundedImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode()) {
			return;
		}
		imagePaint = new Paint();
		imagePaint.setAntiAlias(true);

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);

		// Attributes are read by position within the CircularImageView styleable: 0 enables the
		// border, 1 is its width, 2 its color (white by default) and 3 enables the shadow.
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyle, 0);

		if (styledAttrs.getBoolean(0, true)) {
			int strokeWidth = 0;
			// The default width is 0 times density plus 0.5 for rounding, which still truncates to
			// 0, so the border is invisible unless a width is given.
			strokeWidth = styledAttrs.getDimensionPixelOffset(1,
					(int) (strokeWidth * getContext().getResources().getDisplayMetrics().density + 0.5f));
			setBorderWidth(strokeWidth);
			setBorderColor(styledAttrs.getColor(2, Color.WHITE));
		}
		if (styledAttrs.getBoolean(3, false)) {
			addShadow();
		}
		styledAttrs.recycle();
	}

	public void setBorderWidth(final int borderWidth) {
		this.borderWidth = borderWidth;
		this.requestLayout();
		this.invalidate();
	}

	public void setBorderColor(final int borderColor) {
		if (borderPaint != null) {
			borderPaint.setColor(borderColor);
		}
		this.invalidate();
	}

	public void addShadow() {
		// Shadow layers on shapes are not rendered by hardware-accelerated canvases on many
		// Android versions, so the view switches to a software layer first.
		setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
		borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(final Canvas canvas) {
		if (isInEditMode()) {
			return;
		}
		// load the bitmap
		image = drawableToBitmap(this.getDrawable());

		// With no drawable nothing is drawn, not even the border.
		if (image == null) {
			return;
		}

		// A 200x150 canvas gives a diameter of 150, and the image is squashed to 150x150 without
		// filtering, so its aspect ratio is not kept.
		if (canvas.getWidth() < canvas.getHeight()) {
			diameter = canvas.getWidth();
		} else {
			diameter = canvas.getHeight();
		}

		BitmapShader shader;
		// A new scaled bitmap is allocated on every draw.
		shader = new BitmapShader(Bitmap.createScaledBitmap(image, diameter, diameter, false), Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		// With diameter 150 and borderWidth 5, circleCenter is 70 and both circles center at
		// (75,75); the border circle has radius 71 and the image circle 66, so a 5-pixel ring
		// shows and both circles sit 4 pixels in from the edge.
		imagePaint.setShader(shader);

		// half of the diameter inside the border; the center lies at circleCenter + borderWidth
		int circleCenter = (diameter - (borderWidth * 2)) / 2;
		// draw the border circle
		canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, ((diameter - (borderWidth * 2)) / 2)
				+ borderWidth - 4.0f, borderPaint);
		// draw the inner circle
		canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, ((diameter - (borderWidth * 2)) / 2)
				- 4.0f, imagePaint);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		this.setMeasuredDimension(width, height);

	}

	// Uses the given size for EXACTLY and AT_MOST, otherwise the last drawn diameter
	private int measureWidth(final int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else {
			result = diameter;
		}
		return result;
	}

	private int measureHeight(final int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else {
			result = diameter;
		}
		// Every height result gains 2 pixels, so an EXACTLY 100x100 spec measures 100 wide and 102
		// high.
		result += 2;
		return result;
	}

	/**
	 * Converte Drawable em Bitmap
	 * 
	 * @param drawable
	 * @return Bitmap
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		// A BitmapDrawable's own bitmap is returned as is; any other drawable is rendered into a
		// new ARGB_8888 bitmap at its intrinsic size.
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// Cria o Bitmap
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);

		// Converte o Drawable em bitmap
		Canvas canvas = new Canvas(bitmap);
		// Drawables without an intrinsic size report -1, which Math.max turns into a 1x1 bitmap;
		// setBounds here also changes the drawable's own bounds.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

}
