package milaTia;

import process.Actor;
import process.QueueForTransactions;

import rnd.Randomable;

public class TransactGenerator extends Actor {
    private double finishTime; //время окончания работы генератора
    private QueueForTransactions queue; //ссылка на очередь, куда помещаются создаваемые заявки
    //генератор случайных чисел,
    //задает интервалы между поступлениями заявок
    private Randomable rnd;

    public TransactGenerator(String name, GUI gui, Model m) {
        setNameForProtocol(name);
        finishTime = gui.getChooseDataFinishTime().getDouble();
        // The chooser itself serves as the Randomable source of intervals.
        rnd = gui.getChooseRandomGenerator();
        queue = m.getQueue();
    }

    public void rule() {
        while (true) {
            //мы находимся в точке текущего события
            double z;
            z = rnd.next();
            //т.е. z = (случайный интервал времени между поступлениями заявок)
            holdForTime(z);
            //теперь наступил момент появления новой заявки
            if (getDispatcher().getCurrentTime() > finishTime)
                return;
            getDispatcher().printToProtocol(
                    "  " + getNameForProtocol() + " створює транзакцію.");
            // The enqueued value is the arrival time.
            queue.addLast(getDispatcher().getCurrentTime());
        }
    }

}
