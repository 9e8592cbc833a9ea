/*
 * Holds already parsed sleep stages as plain values. The model keeps the list reference it is
 * given, and each DetailBean keeps one stage's type, start, end and minutes. Nothing is parsed,
 * checked or copied here.
 */
package com.dravelio.ring.common.component.segmentedbar.formatter;

import java.util.List;

/**
 * The sleep detail stored as JSON in SleepEntity.detail: the night's stages in order, e.g.
 * {"detail":[{"type":2,"start":"23:10","end":"00:05","total":55}, ...]}. type is a sleep stage
 * (segment.SleepSegment.TYPE_*), total its minutes.
 */
public class SleepTimeDistributionModel {

    private List<DetailBean> detail;

    public SleepTimeDistributionModel(List<DetailBean> detail) {
        this.detail = detail;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One stage. Start and end stay as text, so a night's order must come from the list position
     * and not from comparing them: "23:10" sorts after "00:05".
     */
    public static class DetailBean {

        private int type;
        private String start;
        private String end;
        private int total;

        public DetailBean(int type, String start, String end, int total) {
            this.type = type;
            this.start = start;
            this.end = end;
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getTotal() {
            return total;
        }
    }
}
