package game;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class NorthcottCoreTest {

	@Test
	public void playsTheWinningMoveElseALegalOne(){
		// nim-sum 1^2^1 = 2: the gap of 2 goes to 0.
		assertArrayEquals(new int[]{1,0,1}, NorthcottCore.playNorthcott(null, new int[]{1,2,1}, new int[]{1,0,0}, 3));
		// nim-sum 0: the first non-zero gap is lowered by one.
		assertArrayEquals(new int[]{0,0,1}, NorthcottCore.playNorthcott(null, new int[]{0,1,1}, new int[]{0,0,0}, 3));
		// all gaps 0: a gap whose recuo allows it grows by one.
		assertArrayEquals(new int[]{0,1}, NorthcottCore.playNorthcott(null, new int[]{0,0}, new int[]{0,2}, 2));
	}

	@Test
	public void retreatsTheLeftmostPairWhenNoGapIsOpen(){
		// An even number of coins side by side: only the left coin of the leftmost pair can move.
		assertArrayEquals(new int[]{0,1,0,1}, MoedasCore.playMoedas(null, new int[]{0,0,1,1}));
	}
}
