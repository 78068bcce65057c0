/*
 * Converts a coin tape (1 = coin, 0 = empty) into gap lists and back. giveNorthcottConfig pairs
 * coins from the right and measures the gaps inside and between pairs. playMoedas passes those
 * lists to NorthcottCore.playNorthcott, then giveFitaConfiguration turns the returned gap list
 * into a tape with one coin moved left.
 */
package game;

/**
* defines the functions applyd at the moedas game.
*/
public class MoedasCore {
	
	public static int[] playMoedas(int[] oldTape, int[] newTape)
	{
		int[] oldDistances=null;
		if (oldTape!=null)
			oldDistances= giveNorthcottConfig(oldTape,false);
		int[] newDistances= giveNorthcottConfig(newTape,false);
		int [] newRecuos= giveNorthcottConfig(newTape, true);
		// The last argument is the pair count. oldDistances stays null when there is no previous
		// tape.
		int[] jogada= NorthcottCore.playNorthcott(oldDistances, newDistances, newRecuos, newDistances.length);
		// The current distances serve as the old list here, so the coin that moves belongs to the
		// pair whose gap differs in the returned move.
		return giveFitaConfiguration(newDistances, jogada, newTape);
	}
	
	/**
	 * Walks the pairs from the right and acts on the first one whose gap changed in a way a left
	 * move can produce: a smaller gap moves the right coin, a larger gap moves the left coin.
	 * Example: tape {0,1,0,0,1,0}, old {2}, new {1} gives {0,1,0,1,0,0}. If no pair qualifies, the
	 * tape is copied unchanged.
	 */
	public static int[] giveFitaConfiguration(int[] oldDistances, int[] newDistances, int[] tape)
	{
		boolean jaEncontrouMoedas= false;
		int indexDiff=0;
		int tapeSize= tape.length;
		int[]newTape= new int[tapeSize];
		for (int i=tapeSize-1; i>=0; i--)
		{
			if (tape[i]==1)
			{				
				if (jaEncontrouMoedas)
				{
					if (newDistances[indexDiff]>oldDistances[indexDiff])
					{
						System.out.println("Vou mover uma peca 'esquerda' para a esquerda");
						int offset;
						for (offset=0; offset< newDistances[indexDiff]- oldDistances[indexDiff]; offset++)
							newTape[i]=0;
						// The cells between the new and old positions are still zero from array
						// creation, and the cells to the right were already copied, so only this
						// coin changes.
						newTape[i- offset]= 1;
						for (int j=0; j<i- offset; j++)
							newTape[j]=tape[j];
						return newTape;
					}
					else
					{
						newTape[i]= tape[i];
						indexDiff++;
						jaEncontrouMoedas=false;
					}
				}
				else
				{
					if (newDistances[indexDiff]<oldDistances[indexDiff])
					{
						System.out.println("Vou mover uma peca 'direita' para a esquerda");
						int offset;
						for (offset=0; offset< oldDistances[indexDiff]- newDistances[indexDiff]; offset++)
							newTape[i]=0;
						newTape[i- offset]= 1;
						for (int j=0; j<i- offset; j++)
							newTape[j]=tape[j];
						return newTape;
					}
					else
					{
						newTape[i]= tape[i];
						jaEncontrouMoedas=true;
					}
				}
			}
			else
				newTape[i]= tape[i];
		}
		return newTape;
	}
	
	/**
	 * The tape needs at least one coin, because the closing store writes index zero. Zeros to the
	 * right of the rightmost coin are ignored. Example: {0,1,0,0,1,0} gives distances {2} and
	 * recuos {1}.
	 */
	private static int[] giveNorthcottConfig(int[] fita, boolean getRecuos)
	{
		int tapeSize= fita.length;
		int nPairs=0;
		boolean lastWasOne=false;
		for (int i=tapeSize-1; i>=0; i--)
		{
			if (fita[i]==1)
			{
				if (lastWasOne)
				{
					nPairs++;
					lastWasOne=false;
				}
				else
				{
					lastWasOne=true;
				}
			}
		}
		if (lastWasOne) // allone segment ended by the left end of the tape
			nPairs++;
		// nPairs rounds an odd coin count up: seven coins give four pairs.
		int[]dList= new int[nPairs];
		int[]recuosList= new int[nPairs];
		int listIndex=0;
		int distancia=0;
		int recuo=0;
		boolean firstMet=false;
		boolean moedasFor=false;
		for (int i=tapeSize-1; i>=0; i--)
		{
			if (moedasFor)
			{
				if (fita[i]==1)
				{
					dList[listIndex]=distancia;
					moedasFor=false;
					recuo=0;
				}
				else
					distancia++;
			}
			else
			{
				if (fita[i]==1)
				{
					if (firstMet)
					{
						recuosList[listIndex]=recuo;
						distancia=0;
						listIndex++;
						moedasFor=true;
					}
					else
					{
						firstMet=true;
						moedasFor=true;
					}
				}
				else
				{
					if(firstMet)
						recuo++;
				}
			}
		}
		// An unpaired leftmost coin ends the scan inside a pair, so its gap to the tape start
		// becomes its distance. Otherwise, the zeros left of the last pair become that pair's
		// recuo.
		if(moedasFor)
		{
			dList[listIndex]=distancia;
		}
		else
		{
			recuosList[listIndex]=recuo;
		}
		if (getRecuos)
			return recuosList;
		return dList;
	}
	/**
	 * For the sample tape, the printed distances are 0,0,0,0 and the recuos are 2,3,2,0.
	 */
	public static void main(String[] args) {
		int[]oldTape= null;
		int[]fita= {1,0,0,1,1,0,0,0,1,1,0,0,1,1,0};
		int[]dList= giveNorthcottConfig(fita,false);
		int[]recuosList= giveNorthcottConfig(fita,true);
		System.out.println("distancias\n");
		for (int i=0; i<dList.length; i++)
			System.out.println(dList[i]+" - ");
		System.out.println("\n\nrecuos");
		for (int i=0; i<recuosList.length; i++)
			System.out.println(recuosList[i]+" - ");
		int[]jogada= NorthcottCore.playNorthcott(null,dList, recuosList, dList.length);
		System.out.println("\n\njogada");
		for (int i=0; i<jogada.length; i++)
			System.out.println(jogada[i]+" ");
		int[]newTape= playMoedas(oldTape, fita);
		System.out.println("\n\nfita");
		for (int i=0; i<newTape.length; i++)
			System.out.print(newTape[i]+" ");
	}
}
