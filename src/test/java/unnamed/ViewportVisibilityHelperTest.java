/*
 * Robolectric tests that move fake 10-by-10 views and scroll a 100-by-200 container, then check
 * each view's mode, the rect it was given and how many times it was told. Modes change only where
 * a view's rect crosses the viewport or the wider prerender area, and a view whose mode is
 * unchanged gets no further call. The second test also checks the helper's id sets and that
 * removed views get no more updates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.widget.FrameLayout;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final
class ViewportVisibilityHelperTest
{
	static final
	class V implements VirtualView
	{
		final String id;
		final Rect rect;
		VisibilityMode mode;
		Rect cond;
		int calls;

		V(String id, int top)
		{
			this.id= id;
			this.rect= new Rect(0, top, 10, top + 10);
		}

		public
		String getVirtualViewID()
		{
			return this.id;
		}

		public
		Rect getContainerRelativeRect()
		{
			return this.rect;
		}

		public
		void updateMode(VisibilityMode mode, Rect cond)
		{
			this.mode= mode;
			// Copied, so a later change to the caller's Rect does not alter the recorded one.
			this.cond= new Rect(cond);
			this.calls++;
		}
	}

	// First letter of each view's mode and how often it was told
	static
	String s(V... vs)
	{
		// For example, a view told twice and now in a mode whose name starts with P gives "P2".
		String r= "";
		for( V v : vs )
			r+= v.mode.name().charAt(0) + "" + v.calls + " ";
		return r.trim();
	}

	@Test
	public
	void tracksViewsAsTheContainerScrolls()
	{
		ContainerLayout c= new ContainerLayout(RuntimeEnvironment.getApplication());
		c.layout(0, 0, 100, 200);
		ViewportVisibilityHelper h= new ViewportVisibilityHelper(c);
		V a= new V("a", 10), b= new V("b", 250), d= new V("d", 50), e= new V("e", 195), f= new V("f", 150);
		for( V v : new V[]{ a, b, d, e, f } )
			h.addView(v);
		h.updateVisibility(null);
		assertEquals("V1 P1 V1 V1 V1", s(a, b, d, e, f));
		// The prerender area grows the 100-by-200 viewport by half its width and half its height
		// on each side, so it spans -50 to 150 across and -100 to 300 down.
		assertEquals(new Rect(-50, -100, 150, 300), b.cond);
		a.rect.offsetTo(0, 250);
		h.updateVisibility(a);
		// Scrolling to 200 moves the viewport to 200–400 and the prerender area to 100–500, which
		// leaves d at 50–60 outside both.
		c.scrollTo(0, 200);
		h.updateVisibility(null);
		assertEquals("V3 V2 H2 V1 P2", s(a, b, d, e, f));
		assertEquals(new Rect(0, 200, 100, 400), a.cond);
		assertEquals(new Rect(), d.cond);
		// The removed b keeps V2 after the next update.
		h.removeView(b);
		c.scrollTo(0, 0);
		h.updateVisibility(null);
		assertEquals("P4 V2 V3 V1 V3", s(a, b, d, e, f));
	}

	@Test
	public
	void singleViewSetsAndRemoval()
	{
		V x= new V("x", 0);
		// A container that was never laid out has zero size, so even a view at the origin is
		// hidden.
		new ViewportVisibilityHelper(new FrameLayout(RuntimeEnvironment.getApplication())).addView(x);
		assertEquals("H1", s(x));
		FrameLayout c= new FrameLayout(RuntimeEnvironment.getApplication());
		c.layout(0, 0, 100, 200);
		ViewportVisibilityHelper h= new ViewportVisibilityHelper(c);
		V p= new V("p", -110), q= new V("q", 290);
		for( V v : new V[]{ x, p, q } )
			h.addView(v);
		// p spans -110 to -100 and only touches the prerender area's top edge, which counts as
		// outside, while q at 290–300 falls inside that area and below the viewport.
		assertEquals("V2 H1 P1", s(x, p, q));
		assertEquals(Set.of("x"), h.visibleIds);
		assertEquals(Set.of("q"), h.prerenderOnlyIds);
		assertEquals(Set.of("x", "q"), h.prerenderedIds);
		h.removeView(q);
		x.rect.offsetTo(0, 500);
		h.updateVisibility(x);
		assertEquals("H3", s(x));
		assertEquals(0, h.visibleIds.size() + h.prerenderOnlyIds.size() + h.prerenderedIds.size());
		// Views hidden after leaving every area stay registered: only q was removed.
		assertEquals(2, h.getViews().size());
	}
}
