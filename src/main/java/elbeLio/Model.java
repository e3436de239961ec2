package elbeLio;

import process.Dispatcher;
import process.QueueForTransactions;

import rnd.RandomGenerators;

import stat.DiscretHisto;

import widgets.experiments.IExperimentable;

/**
 * Клас, що являє собою модель СМО з чергою
 */
public class Model implements IExperimentable {
    private Dispatcher   dispatcher;
    private GUI          gui;
    private TransactGenerator transactGenerator = null;
    private QueueForTransactions queue  = null;
    private Device       device         = null;
    private DiscretHisto discretHisto   = null;

    /**
     * Конструктор по диспетчеру і формі, на якій ми спостерігаємо
     * процес моделювання
     */
    public Model(Dispatcher d, GUI g) {
        // A missing dispatcher or frame ends the whole JVM, not just this model.
        if( d == null || g == null  ){
            System.out.println("Не визначено диспетчера або GUI для BuldModel");
            System.out.println("Подальша робота неможлива");
            System.exit(0);
        }
        dispatcher = d;
        dispatcher.setProtocolFileName(""); //Забрати протоколювання
        gui        = g;
        // Must run after dispatcher and gui are set, because the generator's constructor calls
        // getQueue, which uses both.
        componentsToStartList();
    }

    /**
     * Метод складання списку діючих компонентів
     */
    private void componentsToStartList(){
    	//Заносимо до списку діючих об'єктів генератор і прилад
        //За допомогою методів у диспетчера ядра
        dispatcher.addStartingActor( getTransactGenerator() );
        dispatcher.addStartingActor( getDevice() );
    }

    /**
     *Отримати об'єкт TransactGenerator типу TransactGenerator
     */
    private TransactGenerator getTransactGenerator(){
    	if( transactGenerator == null ){
    		transactGenerator = new TransactGenerator("TransactGenerator",gui,this);
    	}
		return transactGenerator;
	}

    /**
     *Отримати об'єкт Device типу Device
     */
    private Device getDevice(){
    	if( device == null ){
    		device = new Device("Device",gui,this);
    	}
		return device;
	}

    /**
     * Метод, що задає черги
     */
    public QueueForTransactions getQueue() {
        // Built once, so the maximum size and histogram are fixed from the form values at that
        // moment.
        if (queue == null) {
            queue = new QueueForTransactions();
            queue.setNameForProtocol("Queue"); //Задати ім'я для протоколу
            queue.setDispatcher(dispatcher); //Задати диспетчера ядра
            queue.setMaxSize(gui.getChooseDataQmaxSize().getInt());
            // The queue records into this histogram, and getResultOfExperiment averages it.
            queue.setDiscretHisto( getDiscretHisto() );
        }
        return queue;
    }

    /**
     * Метод, який задає гістограму для реєстрації даних черги
     */
    public DiscretHisto getDiscretHisto() {
        if ( discretHisto == null ) {
            discretHisto = new DiscretHisto();
        }
        return discretHisto;
    }

    /**
     * Метод, що готує модель наступного тесту по коефіцієнту множення.
     *@param kMul - коефіцієнт множення
     */
    public void initForExperiment( double kMul){
    	// Встановити мат чекання часу обслуговування
    	// рівним середньому інтервалу між заявками,
    	// помноженому на коеф завантаження

    	// знайти середній інтервал між заявками
    	double mGen = gui.getChooseRandomGenerator().getRandom().average();

    	// Знайти тип розподілу в ГПВ генератора промыжку
    	// обслуговування
    	RandomGenerators r = gui.getChooseRandomDevice().getRandom();

    	// встановити середній час обслуговування
    	r.average( mGen*kMul ); // Фактор завантаження дорівнює множнику

    	// помінять дані в панели настроечной, для трансляції цін
    	// настройкам експерементальних
    	gui.getChooseRandomDevice().setRandom( r );
    }

    /**
     * Метод повертає результат, який називається в англомовних публікаціях
     * "Output Variable". Результатом цим виступає середнє значення
     * гістограми черги, що відбивається на діаграмі як ордината точки
     * @return double - ордината точки графіка
     */
    public double getResultOfExperiment(){
        // The mean of the queue histogram becomes the ordinate of the diagram point.
        return getDiscretHisto().getAverage();
    }
}
