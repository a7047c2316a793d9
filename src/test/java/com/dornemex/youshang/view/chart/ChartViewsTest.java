/*
 * Renders LineChartView and PieChartView into a 400 by 300 bitmap and checks chosen pixels against
 * the colours the views expose. It also checks the line chart's argument checks and the pie's
 * percentage labels. draw does the measure, layout and draw pass a window would do, and has
 * searches a band of rows for a matching pixel.
 */
package com.dornemex.youshang.view.chart;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics make Robolectric really rasterise the canvas, so getPixel returns the drawn
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartViewsTest {
	private static final String[] MONTHS = { "Jan", "Feb", "Mar" };

	private static Bitmap draw(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 300);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Scans rows from top (inclusive) to bottom (exclusive) across the full width and returns on
	 * the first match.
	 */
	private static boolean has(Bitmap b, int top, int bottom, IntPredicate pixel) {
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (pixel.test(b.getPixel(x, y))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void lineChartDrawsOneOrSeveralSeriesWithALegend() {
		LineChartView chart = new LineChartView(RuntimeEnvironment.getApplication());
		chart.setData(MONTHS, new double[] { 10, 30, 20 }, "sales");
		Bitmap b = draw(chart);
		assertEquals(Color.WHITE, b.getPixel(2, 2));
		int first = chart.lineColors[0], second = chart.lineColors[1];
		assertTrue(has(b, 0, 250, p -> p == first));
		// The legend line of each series sits on the bottom margin's edge, 270 px down.
		assertTrue(has(b, 268, 272, p -> p == first));
		// With one series, the second palette colour appears nowhere in the whole bitmap.
		assertFalse(has(b, 0, 300, p -> p == second));

		chart.setData(MONTHS, Arrays.asList(new double[] { 10, 30, 20 }, new double[] { 25, 5, 15 }),
				Arrays.asList("in", "out"));
		b = draw(chart);
		assertTrue(has(b, 0, 250, p -> p == second));
		assertTrue(has(b, 268, 272, p -> p == first));
		assertTrue(has(b, 268, 272, p -> p == second));

		// Each of these calls is rejected: one month with one point, though the lengths agree; one
		// series of one point under three months with two names; and one month with one series and
		// one name.
		assertThrows(IllegalArgumentException.class,
				() -> chart.setData(new String[] { "Jan" }, new double[] { 1 }, "x"));
		assertThrows(IllegalArgumentException.class,
				() -> chart.setData(MONTHS, Arrays.asList(new double[] { 1 }), Arrays.asList("a", "b")));
		assertThrows(IllegalArgumentException.class,
				() -> chart.setData(new String[] { "Jan" }, Arrays.asList(new double[] { 1 }), Arrays.asList("a")));
	}

	@Test
	public void pieChartDrawsEachSliceInItsColour() {
		// There is one label for three values, and only the first slice's label carries it, as
		// "a:50.00%". 2 out of a total of 4 gives 50.00%, and each 1 gives 25.00%.
		PieChartView pie = new PieChartView(RuntimeEnvironment.getApplication(),
				new String[] { "a" }, new double[] { 2, 1, 1 });
		Bitmap b = draw(pie);
		// The pie fills the 300 px square; the first slice is the lower half, then clockwise.
		assertEquals(pie.colors[0], b.getPixel(192, 192));
		assertEquals(pie.colors[1], b.getPixel(103, 133));
		assertEquals(pie.colors[2], b.getPixel(175, 107));
		// x 350 lies to the right of the 300 px square, where nothing is drawn, so the pixel is
		// fully transparent.
		assertEquals(0, b.getPixel(350, 150));
		assertEquals("a:50.00%", pie.getResult()[0].getLabel());
		assertEquals("25.00%", pie.getResult()[2].getLabel());
	}

	@Test
	public void pieChartOfOneSliceShowsAHundredPercentAndOfZeroAFullCircle() {
		PieChartView pie = new PieChartView(RuntimeEnvironment.getApplication(), new double[] { 5 });
		Bitmap b = draw(pie);
		assertEquals(pie.colors[0], b.getPixel(150, 250));
		assertEquals("100.00%", pie.getResult()[0].getLabel());
		// "100%" is drawn in white on the centre line; nothing else there is light.
		assertTrue(has(b, 135, 153, p -> Color.red(p) > 0xc0));

		// With all values zero there are no percentages, so getResult is null, yet a full circle
		// in the first colour is still drawn.
		pie = new PieChartView(RuntimeEnvironment.getApplication(), new double[] { 0, 0 });
		b = draw(pie);
		assertEquals(pie.colors[0], b.getPixel(150, 50));
		assertNull(pie.getResult());
	}
}
