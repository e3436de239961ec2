/*
 * Simulates a loader actor that repeatedly moves one unit of soil from a shared heap into the
 * lorry at the head of the loader queue. Its rule first reads the heap, the queue, the finish time
 * and the random generator from the model and GUI. It then builds two wait conditions over them.
 * Each cycle waits for soil and removes one unit. It then waits for an unfilled lorry at the queue
 * head, adds a portion to it, and holds for a random duration.
 */
package rgr;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;
import process.Store;

import rnd.Randomable;

// Завантажувач
public class Loader extends Actor {
	private Store heap; // кучка що треба завантажити
	private QueueForTransactions queueToLoader; // черга до завантажувача
	
	private double finishTime; // час роботи моделі завантажувача
	private Randomable rnd;
	
	private Model model;
	private GUI gui;
	// умови на чекання
	private IWaitCondition heapSize; // грунт
	private IWaitCondition isEmptyLorry; // самоскид доступний
	
	public Loader(String name, GUI gui, Model model) {
		setNameForProtocol(name);
		this.model = model;
		this.gui = gui;
	}
	
	private void initFields() {
        heap = model.getHeep();
        queueToLoader = model.getQueueToLoader();
        
        finishTime = gui.getChooseDataFinishTime().getDouble();
        rnd = gui.getRndLoader();
    }
	
	private void createConditions() {
		heapSize = new IWaitCondition() {
            @Override
            public boolean testCondition() {
    			// True only while the heap holds a positive amount.
    			if (heap.getSize() > 0) { // є порція грунту
    				return true;
    			}
    			return false;
            }
            
            @Override
            public String toString() {
                return "має бути грунт у купі";
            }
        };
		
		isEmptyLorry = new IWaitCondition() {
            @Override
            public boolean testCondition() {
            	// The size check comes first, so peekFirst is only called on a non-empty queue. A
            	// full head lorry blocks loading even if lorries behind it are empty.
            	if (queueToLoader.size() > 0 && !((Lorry)queueToLoader.peekFirst()).isFull()) {
            		return true;
            	} 
            	else return false;
            }
            
            @Override
            public String toString() {
                return "має бути незавантажений самосвал";
            }
        };
	}

	@Override
	protected void rule() {
		initFields();
        createConditions();
        // Time is checked only at the top of each cycle, so a cycle begun at or before finishTime
        // runs to its end.
        while (getDispatcher().getCurrentTime() <= finishTime) {
            try {
            	waitForCondition(heapSize);
            } catch (DispatcherFinishException e) {
                // When the dispatcher finishes, the rule ends before taking any soil.
                return;
            }

            getDispatcher().printToProtocol(getNameForProtocol() + " бере порцію грунту");
            // Soil is taken before a lorry is known to be available, so one unit is held while
            // waiting.
            heap.remove(1.0);
            
            try {
            	waitForCondition(isEmptyLorry);
            } catch (Exception e) {
                return;
            }
            
            getDispatcher().printToProtocol(getNameForProtocol() + " додає порцію грунту у самоскид " + ((Lorry)queueToLoader.peekFirst()).getNameForProtocol());
            ((Lorry)queueToLoader.peekFirst()).addPortion();
            
            // Pauses for an interval drawn from the loader's generator before the next cycle.
            holdForTime(rnd.next());
        }
    }
}
