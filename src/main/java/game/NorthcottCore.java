package game;

/**
* defines the Northcott game, played as Nim: each pair's gap is a heap.
*/
public class NorthcottCore {
	
	/**
	 * Returns newDistances with one gap changed: lowered or, by at most its recuo, raised.
	 * Where the nim-sum (xor) of the gaps is not 0 the move leaves it 0; else a gap is lowered
	 * by one, or, all gaps being 0, one is raised by one. oldDistances is not used.
	 */
	public static int[] playNorthcott(int[] oldDistances, int[] newDistances, int[] newRecuos, int n)
	{
		int[] jogada= newDistances.clone();
		int nimSum=0;
		for (int i=0; i<n; i++)
			nimSum^= newDistances[i];
		for (int i=0; i<n; i++)
			if (nimSum!=0 && (newDistances[i]^nimSum)<newDistances[i])
			{
				jogada[i]= newDistances[i]^nimSum;
				return jogada;
			}
		for (int i=0; i<n; i++)
			if (newDistances[i]>0)
			{
				jogada[i]--;
				return jogada;
			}
		for (int i=0; i<n; i++)
			if (newRecuos[i]>0)
			{
				jogada[i]++;
				return jogada;
			}
		return jogada;
	}
}
