/*
 * Creates each arrival by cloning the prototype client, naming the copy after its arrival time,
 * and starting it with the dispatcher as an independent actor.
 */
package tolab4;

import quaritro.TransactionsGenerator;

public class ClientGenerator extends TransactionsGenerator{
	public CoffeeHouseClient original = null;
	
	public void setOriginal (CoffeeHouseClient original){
	  this.original = original;
	}

	protected void createTransaction() {
	  CoffeeHouseClient client = (CoffeeHouseClient)original.clone();
		client.setNameForProtocol("Клієнт № " + getDispatcher().getCurrentTime());
	  
	  getDispatcher().addStartingActor(client);
	}




}
