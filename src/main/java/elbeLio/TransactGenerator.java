package elbeLio;

import process.Actor;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Клас, який породжує транзакції і ставить їх у чергу
 * Генератор є транзакційним процесом
 */
public class TransactGenerator extends Actor {
    private double                  finishTime;
    private QueueForTransactions    queue;
    private Randomable              rnd; //БПВ

    public TransactGenerator(String name, GUI gui, Model model) {
        setNameForProtocol(name);

        finishTime  = gui.getChooseDataFinishTime().getDouble();
        // The widget itself is stored, so each next() draws from whatever distribution it holds at
        // that moment.
        rnd = gui.getChooseRandomGenerator();

        queue = model.getQueue(); // Визначацче чергу, у яку надходитимуть заявки
    }

    @Override
    public void rule() {
        // Waiting comes before the check, so the first transaction arrives after one interval. An
        // arrival exactly at finishTime is still queued.
        for(;;){
            holdForTime( rnd.next() );  // Затримка на "rnd" одиниць часу
    		if ( this.getDispatcher().getCurrentTime() > this.finishTime )
    			break;
            this.getDispatcher().printToProtocol( "  "+this.getNameForProtocol() +" створює транзакцію." );
            queue.addLast( new Object() );  // Вставлення у чергу
        }
    }
}
