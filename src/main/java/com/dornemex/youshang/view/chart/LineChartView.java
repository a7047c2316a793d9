/*
 * Draws a line chart of one or more numeric series over shared x labels on a white background.
 * setData stores the labels, series and legend names and asks for a redraw, and onLayout picks
 * pixel margins from the view's padding or from defaults. onDraw lays out the vertical grid lines
 * and records their x in xPositions, then computeAxis builds ticks and DataPoints whose x comes
 * from those positions. It then draws lines, ringed points, value labels and a right-to-left
 * legend. setData has to run before the first draw, because onDraw reads data with no null check.
 */
package com.dornemex.youshang.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.youshang.view.AxisUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线配置页面view
 */
public class LineChartView extends View {
	/**
	 * 坐标轴字体大小
	 */
	private static final int DEFAULT_LABEL_SIZE = 10;
	/**
	 * 坐标轴刻度 间隔数量
	 */
	private static final int TICK_COUNT = 5;
	/**
	 * A gap in dp, not a drawn tick: it moves the x labels below the plot and the y tick labels
	 * left of the plot's left edge.
	 */
	private static final int TICK_LENGTH = 5;
	/**
	 * 标题与坐标轴距离
	 */
	private static final int TITLE_OFFSET = 14;
	/**
	 * In dp; it is added below the plot for x labels, added to the plot's top offset, and shifts
	 * labels left at falling points.
	 */
	private static final int LABEL_OFFSET = 10;
	private static final int LEGEND_OFFSET = 10;
	/**
	 * 坐标轴颜色
	 */
	private static final int GRID_COLOR = 0xffd6d6d6;
	/**
	 * 标题颜色
	 */
	private static final int TITLE_COLOR = 0xff4d4d4d;
	private static final int AXIS_COLOR = 0xffd6d6d6;
	/**
	 * Only the legend text uses this colour.
	 */
	private static final int LABEL_COLOR = 0xffd6d6d6;
	/**
	 * Used as raw pixels, not dp, for the top and bottom margins when the view has no padding on
	 * that side.
	 */
	private static final int DEFAULT_PADDING = 30;
	/**
	 * 折线颜色
	 */
	final int[] lineColors = new int[] { 0xffef689c, 0xff80bff5, 0xfffdbf6c,
			0xff000000, 0xffff0000, 0xff87a2f9, 0xfffcec9e, 0xffc8afd6,
			0xff5cd7ab, 0xffec8576, 0xfffdbf67, 0xffef689c, 0xfffba985,
			0xffbadb73, 0xff80bff5 };
	/**
	 * Replaced by each setData; onDraw also rebuilds its points and colors on every draw.
	 */
	private ChartData data;
	/**
	 * Set in onLayout, in pixels.
	 */
	private int leftMargin;
	private int rightMargin;
	private int topMargin;
	private int bottomMargin;
	private Rect bounds = new Rect();
	/**
	 * Shared and changed by every draw helper, so each step sets the style, colour and alignment
	 * it relies on.
	 */
	private Paint paint = new Paint();

	/**
	 * Order is left, top, right, bottom.
	 */
	private final int[] defaultPadding = new int[] { 0,
			DEFAULT_PADDING, 52, DEFAULT_PADDING };

	private Double scale;

	/**
	 * When non-null it is drawn centred above the plot, and the plot top moves down by
	 * TITLE_OFFSET dp.
	 */
	private String title;
	/**
	 * Pixel x of each vertical grid line, sized to the label count in setData and filled by onDraw
	 * before DataPoint reads it.
	 */
	int[] xPositions;

	public LineChartView(Context context) {
		super(context);
	}

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Wraps the single series and name in one-element lists, so it draws like the list form with
	 * one series.
	 */
	public void setData(String[] labels, double[] values, String name) {

		setBackgroundColor(Color.WHITE);
		if (labels.length < 2) {
			throw new IllegalArgumentException("labels size less than 2");
		}
		data = new ChartData();
		data.xLabels = labels;
		List<double[]> tmpValues = new ArrayList<double[]>();
		tmpValues.add(values);
		data.values = tmpValues;
		List<String> tmp = new ArrayList<String>();
		tmp.add(name);
		data.labels = tmp;
		this.xPositions = new int[labels.length];
		invalidate();
	}

	/**
	 * values and names must be the same length, as each name is a legend entry for one series;
	 * labels must hold at least two entries.
	 */
	public void setData(String[] labels, List<double[]> values,
			List<String> names) {
		setBackgroundColor(Color.WHITE);
		if (labels.length < 2) {
			throw new IllegalArgumentException("labels size less than 2");
		}
		if (values.size() != names.size()) {
			throw new IllegalArgumentException("size not the same.");
		}
		data = new ChartData();
		data.xLabels = labels;
		data.values = values;
		data.labels = names;
		this.xPositions = new int[labels.length];
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Reserves 35 dp left of the plot for the right-aligned y tick labels.
		int left = leftMargin + dpToPx(35);
		int width = getWidth() - left - rightMargin;
		if (title != null) {
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(0);
			paint.setTextSize(dpToPx(TITLE_OFFSET));
			paint.setTextAlign(Align.CENTER);
			paint.setColor(TITLE_COLOR);
			canvas.drawText(title, left + width / 2, topMargin
					+ dpToPx(TITLE_OFFSET), paint);
		}

		int xLabelsNum = data.xLabels.length;
		// Both setData forms make sure of at least two x labels, so this never divides by zero.
		int space = width / (xLabelsNum - 1);

		paint.setStrokeWidth(dpToPx(1));
		paint.setAntiAlias(true);
		paint.setColor(GRID_COLOR);
		paint.setTextSize(dpToPx(DEFAULT_LABEL_SIZE));

		// Example: width 300 with 4 labels gives space 100, so lines fall at left, +100, +200 and
		// +300; any remainder from integer division is left on the right.
		int x = left;
		int valuePadding = (title == null ? 0 : TITLE_OFFSET)
				+ LABEL_OFFSET;
		int topY = topMargin + dpToPx(valuePadding);
		// Reserves 30 dp below the plot for the x labels.
		int bottomY = getHeight() - (bottomMargin + dpToPx(30));

		for (int i = 0; i < xLabelsNum; i++) {
			path.moveTo(x, topY);
			path.lineTo(x, bottomY);
			paint.setStyle(Style.STROKE);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawPath(path, paint);

			// Recorded here, before computeAxis runs, because each DataPoint copies its x from
			// this array.
			xPositions[i] = x;

			paint.setStyle(Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(data.xLabels[i], x, bottomY + dpToPx(TICK_LENGTH)
					+ dpToPx(LABEL_OFFSET), paint);
			x += space;
		}

		final int valuePaddingTop = topMargin + dpToPx((title == null ? 0 : TITLE_OFFSET) + LABEL_OFFSET) + dpToPx(1);
		final int valueMaxHeight = bottomY - valuePaddingTop;
		// Spreads the ticks evenly upward from bottomY; for example, 200 px over 5 ticks gives 50
		// px steps.
		int ySpace = valueMaxHeight;
		List<BigDecimal> ticks = computeAxis(valueMaxHeight, valuePaddingTop);
		final int ticksNum = ticks.size();
		if (ticksNum - 1 != 0) {
			ySpace = ySpace / (ticksNum - 1);
		} else {
			ySpace = ySpace / 88;
		}
		// Each pass draws one horizontal line at bottomY and then moves bottomY up; intValue drops
		// the fractional part of each tick label.
		for (int i = 0; i < ticksNum; i++) {
			path.moveTo(left, bottomY);
			path.lineTo(left + width, bottomY);
			paint.setStyle(Style.STROKE);
			paint.setTextAlign(Align.CENTER);
			canvas.drawPath(path, paint);

			paint.setTextAlign(Align.RIGHT);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(ticks.get(i).intValue() + "", left
					- dpToPx(TICK_LENGTH), bottomY, paint);
			bottomY -= ySpace;
		}
		paint.setStrokeWidth(dpToPx(1));
		data.colors = new int[data.points.size()];
		// Starting at -1 makes the first series use index 0, and wrapping after the last index
		// means series 16 reuses the first colour.
		int colorIndex = -1;
		for (int i = 0; i < data.points.size(); i++) {
			DataPoint[] points = data.points.get(i);
			if (colorIndex >= lineColors.length - 1) {
				colorIndex = 0;
			} else {
				colorIndex++;
			}
			data.colors[i] = lineColors[colorIndex];
			drawSeries(canvas, paint, points, lineColors[colorIndex]);
			drawPoints(canvas, paint, points, lineColors[colorIndex]);
		}
		// Labels are drawn in a second pass so text sits over every line, and so series 0 anchors
		// exist before series 1 reads them.
		for (int j = 0; j < data.points.size(); j++) {
			DataPoint[] points = data.points.get(j);
			drawLabels(canvas, paint, points, data.colors[j], j);
		}
		// 绘制图例
		int legendY = getHeight() - this.bottomMargin;
		// Legend entries are laid out from the right margin leftward along the bottom margin line.
		int legendX = getWidth() - this.rightMargin;
		int charWidth = dpToPx(10) / 2;
		int legendLineLength = dpToPx(10);
		int legendGap = dpToPx(5);
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(dpToPx(DEFAULT_LABEL_SIZE));
		for (int i = 0; i < data.labels.size(); i++) {
			String label = data.labels.get(i);
			paint.setStrokeWidth(1);
			paint.setColor(LABEL_COLOR);
			canvas.drawText(label, legendX, legendY, paint);

			// Estimates text width from the byte count in the platform charset; for example,
			// "Sales" has 5 bytes, which rounds to 3 units of charWidth.
			int labelChars = Math.round(label.getBytes().length * 2 / 3.0f);
			// Steps left past the text and a gap, draws a 10 dp colour swatch further left, then
			// steps past it and two gaps for the next entry.
			legendX = legendX - (charWidth * labelChars + legendGap);

			paint.setStrokeWidth(dpToPx(2));
			paint.setColor(data.colors[i]);
			canvas.drawLine(legendX, legendY, legendX - legendLineLength, legendY, paint);
			legendX = legendX - (legendGap * 2 + legendLineLength);
		}
		// Clears the grid segments gathered in the shared path during this draw.
		path.reset();
	}

	private Path path = new Path();

	/**
	 * Builds a local polyline through the points in array order; an empty array draws nothing.
	 */
	private void drawSeries(Canvas canvas, Paint paint, DataPoint[] points,
			int color) {

		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);
		Path path = new Path();
		for (int i = 0; i < points.length; i++) {
			DataPoint p = points[i];
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		paint.setColor(color);
		canvas.drawPath(path, paint);
	}

	/**
	 * Draws three circles per point: a 6 dp outline in the paint's current colour, which
	 * drawSeries has just set, then a white fill, then a 3 dp dot.
	 */
	private void drawPoints(Canvas canvas, Paint paint, DataPoint[] points,
			int color) {
		paint.setAntiAlias(true);
		for (int i = 0; i < points.length; i++) {
			DataPoint p = points[i];
			paint.setStyle(Style.STROKE);
			canvas.drawCircle(p.x, p.y, dpToPx(6), paint);
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			// At density 2, 12 - 10 = 2 > 1 gives 11 px; at density 1, 6 - 5 = 1 gives 5 px.
			int ringRadius = dpToPx(6) - dpToPx(5) > 1 ? dpToPx(6) - 1 : dpToPx(5);
			canvas.drawCircle(p.x, p.y, ringRadius, paint);
			paint.setStyle(Style.FILL);
			paint.setColor(color);
			canvas.drawCircle(p.x, p.y, dpToPx(3), paint);
		}
		// Leaves the paint in the series colour for the following steps.
		paint.setColor(color);
	}

	/**
	 * Stores each computed label position in its point's anchor so the next series can avoid it.
	 */
	private void drawLabels(Canvas canvas, Paint paint, DataPoint[] points,
			int color, int lineNumber) {
		Point prev, current, next;
		paint.setAntiAlias(true);
		paint.setColor(color);
		// Kept at (-1, -1) for the first point so that computeLabelPoint sees it as the start of
		// the line.
		prev = new Point(-1, -1);
		current = new Point(-1, -1);
		next = new Point(-1, -1);

		for (int i = 0; i < points.length; i++) {
			DataPoint p = points[i];
			if (i != 0) {
				prev.set(points[i - 1].x, points[i - 1].y);
			}
			current.set(p.x, p.y);
			if (i != points.length - 1) {
				next.set(points[i + 1].x, points[i + 1].y);
			} else {
				next.set(-1, -1);
			}

			Point firstLinePoint = null;
			// Only the second series (lineNumber 1) is checked against the first series' label at
			// the same index.
			if (1 == lineNumber && i < data.points.get(0).length) {
				firstLinePoint = data.points.get(0)[i].getAnchor();
			}
			Point labelPoint = computeLabelPoint(prev, current, next,
					firstLinePoint, paint);
			p.anchor = labelPoint;
			// Going through String.valueOf rounds the shown decimal, for example 2.345 to "2.35".
			BigDecimal labelValue = new BigDecimal(String.valueOf(p.value));
			labelValue = labelValue.setScale(2, RoundingMode.HALF_UP);
			canvas.drawText(labelValue.toPlainString(),
					labelPoint.x, labelPoint.y, paint);
		}
	}

	/**
	 * Alignment is chosen first from the point's place on the line, then overridden by the slope:
	 * labels go below-right if the next point is higher, below-left if the previous one is higher,
	 * otherwise 11 dp above.
	 */
	private Point computeLabelPoint(Point prev, Point current, Point next,
			Point firstLinePoint, Paint paint) {
		Point newPoint = new Point(current);
		if (prev.x == -1) {
			paint.setTextAlign(Align.LEFT);
		} else if (next.x == -1) {
			paint.setTextAlign(Align.RIGHT);
		} else {
			paint.setTextAlign(Align.CENTER);
		}
		if (isRising(current, next)) {
			paint.setTextAlign(Align.LEFT);
			newPoint.y = newPoint.y + dpToPx(11);
			newPoint.x += dpToPx(8);
		} else if (isRising(current, prev)) {
			paint.setTextAlign(Align.RIGHT);
			newPoint.x -= dpToPx(LABEL_OFFSET);
			newPoint.y = newPoint.y + dpToPx(11);
		} else {
			newPoint.y -= dpToPx(11);
		}

		// A label within 13 dp vertically of the first series' label is pushed a further 13 dp
		// away from it.
		if (firstLinePoint != null) {
			// distance is in pixels, and is compared with the 13 dp gap in pixels.
			final int distance = Math.abs(newPoint.y - firstLinePoint.y);
			int gapY = 13;
			if (distance < dpToPx(gapY)) {
				if (newPoint.y < firstLinePoint.y) {
					newPoint.y -= dpToPx(gapY);
				} else {
					newPoint.y += dpToPx(gapY);
				}
			}
		}
		return newPoint;
	}

	/**
	 * Screen y grows downward, so a smaller y means a higher value; -1 marks a missing neighbour.
	 */
	private boolean isRising(Point prev, Point next) {
		return prev.x != -1 && next.x != -1 && next.y < prev.y;
	}

	/**
	 * max starts at 0, so the axis top never falls below zero even when every value is negative.
	 */
	private List<BigDecimal> computeAxis(int plotHeight, int plotTop) {
		double max = 0;
		double min = Double.MAX_VALUE;
		for (double[] seriesValues : data.values) {
			for (int k = 0; k < seriesValues.length; ++k) {
				max = Math.max(max, seriesValues[k]);
				min = Math.min(min, seriesValues[k]);
			}
		}
		List<BigDecimal> ticks = AxisUtils.getTicks(new BigDecimal(min),
				new BigDecimal(max), TICK_COUNT);
		// A zero span is replaced with Integer.MAX_VALUE so the divide in DataPoint cannot fail,
		// and points then land at about the bottom row.
		BigDecimal diff = ticks.get(ticks.size() - 1).subtract(ticks.get(0));
		if (diff.compareTo(BigDecimal.ZERO) == 0) {
			diff = new BigDecimal(Integer.MAX_VALUE);
		}
		data.points = new ArrayList<DataPoint[]>();
		for (double[] seriesValues : data.values) {
			final DataPoint[] seriesPoints = new DataPoint[seriesValues.length];
			for (int k = 0; k < seriesValues.length; ++k) {
				seriesPoints[k] = new DataPoint(seriesValues[k], diff, ticks.get(0),
						plotHeight, plotTop, k);
			}
			data.points.add(seriesPoints);
		}
		return ticks;
	}

	/**
	 * DP转换为PX
	 */
	public static int dpToPx(Context context, float dp) {
		// The cast truncates; for example, 5 dp at density 1.5 gives 7 px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale);
	}

	public int dpToPx(float dp) {
		return dpToPx(getContext(), dp);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A padding of 0 falls back to the defaults: 0 left, 30 top, 52 right and 30 bottom, in
		// pixels.
		leftMargin = getPaddingLeft() == 0 ? defaultPadding[0]
				: getPaddingLeft();
		rightMargin = getPaddingRight() == 0 ? defaultPadding[2]
				: getPaddingRight();
		topMargin = getPaddingTop() == 0 ? defaultPadding[1] : getPaddingTop();
		bottomMargin = getPaddingBottom() == 0 ? defaultPadding[3]
				: getPaddingBottom();
	}

	/**
	 * values, labels and xLabels come from setData; colors and points are filled by onDraw.
	 */
	public class ChartData {
		public List<double[]> values;
		public List<String> labels;
		public int[] colors;
		public String[] xLabels;
		public List<DataPoint[]> points;
	}

	/**
	 * An inner class, so it can read the enclosing view's xPositions; anchor is set by drawLabels.
	 */
	public class DataPoint {

		private int x;
		private int y;
		private double value;
		private Point anchor;

		public Point getAnchor() {
			return anchor;
		}

		public void setAnchor(Point anchor) {
			this.anchor = anchor;
		}

		public DataPoint(double value, BigDecimal span, BigDecimal min,
				int height, int padding, int xIndex) {
			// The position is computed at construction, so later changes to xPositions do not move
			// an existing point.
			this.value = value;
			computePosition(span, min, new BigDecimal(height),
					new BigDecimal(padding), xIndex);
		}

		public void computePosition(BigDecimal span, BigDecimal min,
				BigDecimal height, BigDecimal padding, int xIndex) {
			// Maps a value to a pixel row: top + height - (value - min) * height / span, rounded
			// half-up to whole pixels. Example: top 40, height 200, min 0, span 100, value 25
			// gives 40 + 200 - 50 = 190.
			y = padding
					.add(height)
					.subtract(
							new BigDecimal(String.valueOf(this.value))
									.subtract(min).multiply(height)
									.divide(span, 0, RoundingMode.HALF_UP))
					.intValue();
			// xPositions is filled by the grid loop in onDraw, so points must be built after that
			// loop and with xIndex below the label count; a series longer than the labels array
			// throws here.
			this.x = xPositions[xIndex];
		}
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Takes effect on the next draw; it does not call invalidate itself.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
