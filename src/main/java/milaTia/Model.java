package milaTia;

import process.Dispatcher;
import process.QueueForTransactions;

import stat.DiscretHisto;
import stat.Histo;

/**
 * Holds one run of the model: generator and device actors, their shared queue, and the two
 * histograms. Each part is created lazily, once per Model.
 */
public class Model {
    private Dispatcher dispatcher = null; //диспетчер

    private GUI gui = null; //графический интерфейс

    //генератор заявок
    private TransactGenerator transactGenerator = null;
    //очередь для заявок
    private QueueForTransactions queue = null;
    //одноканальное устройство обслуживания заявок
    private Device device = null;
    //дискретное распределение длин очереди
    private stat.DiscretHisto discretHisto = null;
    //распределение длительностей пребывания заявок в очереди
    private stat.Histo histo = null;

    //конструктор
    public Model(Dispatcher d, GUI g) {
        // A missing dispatcher or GUI ends the whole JVM with status 0.
        if (d == null || g == null) { //если при создании не указан диспетчер или GUI
            System.out.println("Не визначено диспечера або GUI для BuldModel");
            System.out.println("Подальша робота неможлива");
            System.exit(0);
        }
        dispatcher = d; //запомнили
        gui = g;
        // Creating the generator calls getQueue, so the queue and its discrete histogram exist
        // before either actor starts.
        componentsToStartList();
    }

    //помещает в список активностей стартовые активности транзактов
    private void componentsToStartList() {
        dispatcher.addStartingActor(getTransactGenerator());
        dispatcher.addStartingActor(getDevice());
    }

    //возвращает генератор заявок, если генератор не построен, то создает его
    private TransactGenerator getTransactGenerator() {
        if (transactGenerator == null) //если генератор не создан, то построить
            transactGenerator = new TransactGenerator("TransactGenerator", gui,
                    this);
        return transactGenerator;
    }

    //возвращает устройство обработки заявок, если устройство не построено, то создает его
    private Device getDevice() {
        if (device == null) //если устройство не создано, то построить
            device = new Device("Device", gui, this);
        return device;
    }

    //возвращает очередь заявок, если очередь не построена, то создает ее
    public QueueForTransactions getQueue() {
        if (queue == null) { //если очередь не создана, то построить 
            queue = new QueueForTransactions();
            queue.setNameForProtocol("Queue");
            queue.setDispatcher(dispatcher);
            // The same histogram instance that the GUI displays after the run finishes.
            queue.setDiscretHisto(getDiscretHisto());
            // The queue limit is read once here. Field edits after start apply only to the next
            // run.
            queue.setMaxSize(gui.getChooseDataQmaxSize().getInt());
            queue.setPainter(gui.getDiagramShow().getPainter());

        }
        return queue;
    }

    //возвращает дискретную гистограмму, если гистограмма не построена, то строит ее
    public DiscretHisto getDiscretHisto() {
        if (discretHisto == null) {
            discretHisto = new DiscretHisto();
        }
        return discretHisto;
    }
    
    //возвращает распределение длительностей пребывания заявок в очереди
    public Histo getHisto(){
        if(histo == null){
            histo = new Histo();
        }
        return histo;
    }
}
