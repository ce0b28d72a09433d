package me.pridanix.PureBarrows.ui;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A column of bars: each bar's title button shows or hides the component under it.
 */
public class AccordionPanel extends JPanel {

    public AccordionPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void addBar(String title, JComponent component) {
        JButton titleButton = new JButton(title);
        titleButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        titleButton.addActionListener(e -> {
            component.setVisible(!component.isVisible());
            revalidate();
        });
        add(titleButton);
        add(component);
    }
}
