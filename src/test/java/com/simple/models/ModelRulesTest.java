/*
 * Tests the model classes directly, without an activity. It covers scaling from the 480x320 frame
 * to the screen, box collisions, screen edges, sprite timing and scrolling backgrounds. One
 * ColorDrawable serves as every image, and the bounds set on it while drawing show where each copy
 * landed.
 */
package com.simple.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.simple.models.basics.Sprite;
import com.simple.models.controls.ControlButton;
import com.simple.models.controls.EndGame;
import com.simple.models.stages.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Drawing sets this drawable's bounds, and the assertions read them back.
	 */
	private final Drawable image = new ColorDrawable(Color.RED);

	@Test
	public void elementsScaleFromTheFrameAndAnswerTouchesInsideTheirImage() {
		// On 960x480 the frame's x doubles and its y grows by half; sizes keep their shape.
		ControlButton button = new ControlButton(context, 240, 160, 960, 480, image, 80, 200);
		// The centre lands at (480, 240) and both sizes grow by 1.5, so 200 becomes 300 and 80
		// becomes 120, covering x 330 to 630 and y 180 to 300.
		assertTrue(button.isCollided(480, 240));
		assertTrue(button.isCollided(331, 181));
		assertFalse(button.isCollided(329, 240));
		assertFalse(button.isCollided(480, 301));
		assertTrue(new Background(context, 240, 160, 480, 320, 960, 480, image, 0).isCollided(959, 479));
		// The last argument, true, makes a narrower image whose left edge falls between 110 and
		// 130.
		Background logo = new Background(context, 240, 160, 480, 320, 960, 480, image, 0, true);
		assertFalse(logo.isCollided(110, 240));
		assertTrue(logo.isCollided(130, 240));
	}

	@Test
	public void modelsCollideWhenTheirBoxesMeet() {
		Enemy enemy = new Enemy(context, 100, 100, 40, 40, 480, 320);
		Enemy other = new Enemy(context, 140, 100, 40, 40, 480, 320);
		// Read as centres with 20-pixel half sizes, the boxes span 80 to 120 and 120 to 160, and
		// meeting on an edge counts.
		assertTrue(enemy.collidedWithModel(other));
		other.x = 141;
		assertFalse(enemy.collidedWithModel(other));
		// The corner (120, 120) is inside, while y 121 is one past the bottom edge.
		assertTrue(enemy.isCollided(120, 120));
		assertFalse(enemy.isCollided(100, 121));
		enemy.x = -19;
		// The box leaves the screen only when its right edge, x + 20, goes below 0.
		assertFalse(enemy.isOutScreenLeft());
		enemy.x = -21;
		assertTrue(enemy.isOutScreenLeft() && enemy.isOutScreen());
		assertFalse(enemy.reachToEnd());
		enemy.y = 320;
		// The end is reached at y 320, the screen height.
		assertTrue(enemy.reachToEnd());
	}

	@Test
	public void spriteEndsAfterItsFramesAndStartsOver() {
		Sprite sprite = new Sprite(image, 10, 10, 2, 100);
		// Two frames 100 apart: the first call starts the count, the call 200 later reports the
		// end, and the next call starts over.
		assertFalse(sprite.updateSprite(1000));
		assertFalse(sprite.updateSprite(1099));
		assertFalse(sprite.updateSprite(1100));
		assertTrue(sprite.updateSprite(1200));
		assertFalse(sprite.updateSprite(1300));
		sprite.initialize();
		assertFalse(sprite.updateSprite(5000));
		assertFalse(sprite.updateSprite(5100));
		assertTrue(sprite.updateSprite(5200));
	}

	@Test
	public void backgroundsScrollByTheirSpeedAndTheGoalWithThem() {
		Background background = new Background(context, 240, 160, 480, 320, 480, 320, image, 30);
		background.move();
		background.drawOnScreen(new Canvas());
		// One move at speed 30 puts the second copy at 480 - 30 = 450.
		assertEquals("the second copy follows the first", new Rect(450, 0, 930, 320), image.getBounds());
		for (int i = 0; i < 15; i++) {
			background.move();
		}
		background.drawOnScreen(new Canvas());
		// Sixteen moves make 480, a full width, so the copies are back where they started.
		assertEquals(new Rect(480, 0, 960, 320), image.getBounds());
		background.drawVertical(new Canvas());
		assertEquals(new Rect(0, -160, 480, 160), image.getBounds());

		EndGame goal = new EndGame(context, 600, 160, 480, 320, image, 280, 60);
		assertFalse(goal.isCollided(80, 160));
		// Moving 500 brings the goal from x 600 over the point at x 80.
		goal.moveAutomatically(500);
		assertTrue(goal.isCollided(80, 160));
	}
}
